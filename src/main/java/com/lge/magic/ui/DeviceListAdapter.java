/*
 * Adapter that shows each discovered device as a row labelled with its device group name and its
 * host IP in parentheses. The row icon is chosen from substrings of the lower-cased model name,
 * and rows alternate between two backgrounds.
 */
package com.lge.magic.ui;

import static com.lge.magic.control.common.Define.*;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.UDAP.RODP.RODPResponseParam;
import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;

import java.util.ArrayList;
import java.util.Locale;

public class DeviceListAdapter extends BaseAdapter {
	Context ctx;
	int layout;
	ArrayList<RODPResponseParam> devices;

	public DeviceListAdapter(Context ctx, int layout,
			ArrayList<RODPResponseParam> devices) {
		this.ctx = ctx;
		this.layout = layout;
		this.devices = devices;
		Log.i("LGMagic", "device list adapter created.." + devices.size());
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout, null, false);
		}

		ImageView icon = (ImageView) v.findViewById(R.id.image_device);
		TextView name = (TextView) v.findViewById(R.id.text_device);
		RODPResponseParam device = devices.get(position);

		if (device != null) {
			name.setText(DeviceManager.getDeviceGroupName(device.getModelName())
					+ " (" + device.getHostIP() + ")");
			// Locale.ENGLISH keeps lowercasing independent of the device locale. The first
			// matching substring wins. With no match, the row shows no icon.
			String lName = device.getModelName().toLowerCase(Locale.ENGLISH);
			if (lName.contains(MODEL_GROUP_BDP))
				icon.setImageResource(R.drawable.icon_disc);
			else if (lName.contains(MODEL_GROUP_HTS))
				icon.setImageResource(R.drawable.icon_speaker);
			else if (lName.contains(MODEL_GROUP_HR))
				icon.setImageResource(R.drawable.icon_hr);
			else if (lName.contains(MODEL_GROUP_STU))
				icon.setImageResource(R.drawable.icon_smartbox);
			else
				icon.setImageDrawable(null);
		}
		// The background is reset first because a recycled view may still carry the striped
		// background from an odd row.
		v.setBackgroundColor(Color.TRANSPARENT);
		// Odd positions get the striped background: position 3 gives 3 % 2 = 1 and is striped,
		// while position 4 gives 0 and stays transparent.
		if (position % 2 == 1)
			v.setBackgroundResource(R.drawable.bg_content_list_b);
		return v;
	}
}
