/*
 * Single shared helper that shows one full-screen, dialog-style popup with a message and one or
 * two buttons, and dismisses it later. getInstance stores the Context and anchor View in static
 * fields on every call. It must therefore be called before showPopupWindow, and the values from
 * the last caller are the ones used.
 */
package com.lge.magic.ui;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lge.magic.R;

public class PopupManager {

	private static final PopupManager instance = new PopupManager();
	private static Context context;
	private static View parent;
	/**
	 * Holds only the most recently shown popup, which is the one closePopupWindow dismisses.
	 */
	private PopupWindow popupWin;

	protected PopupManager() {
	}

	public static PopupManager getInstance(Context ctx, View pt) {
		context = ctx;
		parent = pt;
		return instance;
	}

	public void showPopupWindow(boolean hasSecondBtn, int resContent,
			int resFirstBtn, int resSecondBtn,
			View.OnClickListener oneListener, View.OnClickListener twoListener) {

		LayoutInflater ltInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = ltInflater.inflate(R.layout.popup, null, false);
		TextView textContent = (TextView) layout
				.findViewById(R.id.text_popup_content);

		Button btnFirst = (Button) layout.findViewById(R.id.btn_popup_one);
		Button btnSecond = (Button) layout.findViewById(R.id.btn_popup_two);

		textContent.setText(resContent);
		btnFirst.setText(resFirstBtn);

		// GONE removes the second button from the layout, but its listener is still attached
		// below.
		if (!hasSecondBtn) {
			btnSecond.setVisibility(View.GONE);
		} else {
			btnSecond.setText(resSecondBtn);
		}

		btnFirst.setOnClickListener(oneListener);
		btnSecond.setOnClickListener(twoListener);

		// The last argument makes the popup focusable, so it takes input focus while shown.
		popupWin = new PopupWindow(layout,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, true);
		popupWin.setTouchable(true);
		popupWin.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWin.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public void closePopupWindow() {
		Log.e("LGMagic", "close popup");
		if (popupWin != null)
			popupWin.dismiss();
	}
}
