/*
 * Stand-in for the kankan wheel widget library, which no package registry serves: a small
 * working replacement with only the members TouchPadAct uses.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The numbers from min to max as wheel items, each a TextViewEx.
 */
public class NumericWheelAdapter {
	private final Context context;
	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public View getItem(int index) {
		TextViewEx item = new TextViewEx(context);
		item.setText(Integer.toString(minValue + index));
		item.setGravity(Gravity.CENTER);
		return item;
	}
}
