/*
 * Stand-in for the kankan wheel widget library, which no package registry serves: a small
 * working replacement with only the members TouchPadAct uses.
 */
package kankan.wheel.widget;

/**
 * Told each time the wheel's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
