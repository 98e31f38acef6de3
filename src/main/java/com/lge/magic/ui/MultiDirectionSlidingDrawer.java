/*
 * A vertical layout that acts as a drawer. The constructor reads the handle and content ids from
 * the layout attributes, and onFinishInflate, which runs once the children exist, finds the
 * content, hides it and makes a handle tap toggle it. The content's visibility is the only
 * open/closed state: open and close set it and then call their listener, if one is set.
 */
package com.lge.magic.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lge.magic.R;

/**
 * A drawer whose handle and content are the children named by its handle and content attributes.
 * The content shows only while the drawer is open; a tap on the handle opens or closes it.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {

	public interface OnDrawerOpenListener {
		public void onDrawerOpened();
	}

	public interface OnDrawerCloseListener {
		public void onDrawerClosed();
	}

	/**
	 * Both ids are 0 when the attribute is absent from the layout.
	 */
	private final int handleId;
	private final int contentId;
	private View content;
	private OnDrawerOpenListener openListener;
	private OnDrawerCloseListener closeListener;

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiDirectionSlidingDrawer);
		handleId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_handle, 0);
		contentId = a.getResourceId(R.styleable.MultiDirectionSlidingDrawer_content, 0);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		content = findViewById(contentId);
		// The drawer starts closed after inflation.
		content.setVisibility(GONE);
		findViewById(handleId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (content.getVisibility() == VISIBLE) {
					close();
				} else {
					open();
				}
			}
		});
	}

	public void open() {
		content.setVisibility(VISIBLE);
		// The listener is called even when the drawer was already open.
		if (openListener != null) {
			openListener.onDrawerOpened();
		}
	}

	public void close() {
		content.setVisibility(GONE);
		if (closeListener != null) {
			closeListener.onDrawerClosed();
		}
	}

	public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
		openListener = listener;
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
		closeListener = listener;
	}
}
