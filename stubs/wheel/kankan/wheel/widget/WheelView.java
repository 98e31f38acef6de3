/*
 * Stand-in for the kankan wheel widget library, which no package registry serves: a small
 * working replacement with only the members TouchPadAct uses.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.NumericWheelAdapter;

import java.util.ArrayList;

/**
 * A vertical wheel showing the current item between its neighbours. Dragging a finger by one
 * item's height turns it by one item, up for the next and down for the previous; each step tells
 * the changing listeners.
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 3;

	private NumericWheelAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private float lastY;
	private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final ArrayList<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(NumericWheelAdapter adapter) {
		viewAdapter = adapter;
		showItems();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		showItems();
	}

	/**
	 * This wheel turns a whole item at once and has no settling animation, so it needs none.
	 */
	public void setInterpolator(Interpolator interpolator) {
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * A cyclic wheel wraps the index round; another keeps it within the items.
	 */
	public void setCurrentItem(int index) {
		int count = viewAdapter.getItemsCount();
		index = isCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
	}

	private void showItems() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			if (isCyclic || (i >= 0 && i < count)) {
				addView(viewAdapter.getItem(((i % count) + count) % count), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			for (; lastY - event.getY() >= itemHeight; lastY -= itemHeight) {
				setCurrentItem(currentItem + 1);
			}
			for (; event.getY() - lastY >= itemHeight; lastY += itemHeight) {
				setCurrentItem(currentItem - 1);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}
