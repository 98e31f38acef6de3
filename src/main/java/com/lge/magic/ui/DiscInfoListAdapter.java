package com.lge.magic.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.lge.magic.R;

import java.util.ArrayList;

/**
 * Rows of the disc information lists. Each row's button shows its item and hands clicks to the
 * listener, which searches the button's text.
 */
public class DiscInfoListAdapter extends ArrayAdapter<String> {
	private int layout;
	private View.OnClickListener listener;

	public DiscInfoListAdapter(Context ctx, int layout, ArrayList<String> items, View.OnClickListener listener) {
		super(ctx, layout, items);
		this.layout = layout;
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		Button item = (Button) v.findViewById(R.id.btn_info_item_search);
		item.setText(getItem(position));
		item.setOnClickListener(listener);
		return v;
	}
}
