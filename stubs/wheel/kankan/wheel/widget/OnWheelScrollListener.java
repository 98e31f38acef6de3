/*
 * Stand-in for the kankan wheel widget library, which no package registry serves: a small
 * working replacement with only the members TouchPadAct uses.
 */
package kankan.wheel.widget;

/**
 * Told when a finger starts and stops turning the wheel.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
