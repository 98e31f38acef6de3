/*
 * Adapter that binds discovered devices to drop-down rows, each showing a device group name and a
 * checkbox icon. A row is drawn selected when the current device name contains its label, or when
 * the row sits at the demo position. Otherwise the mark is cleared, so recycled views do not keep
 * it. Each row's touch listener shows the focus image while the row is pressed and reports the
 * position to the hosting ControlAct on release.
 */
package com.lge.magic.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.UDAP.RODP.RODPResponseParam;
import com.lge.magic.R;
import com.lge.magic.control.common.ControlAct;
import com.lge.magic.control.common.DeviceManager;

import java.util.ArrayList;

public class DeviceDropDownListAdapter extends BaseAdapter {
	Context ctx;
	int layout;
	ArrayList<RODPResponseParam> devices;
	/**
	 * Focus image of the row last pressed. ACTION_DOWN stores it so that ACTION_UP and
	 * ACTION_CANCEL can hide it again.
	 */
	ImageView imgFocus;
	String curDeviceName;
	/**
	 * Position marked as the demo device; any negative value turns that marking off.
	 */
	int demoPos;
	
	public DeviceDropDownListAdapter(Context ctx, int layout, ArrayList<RODPResponseParam> devices, int demo, String curDeviceName) {
		this.ctx = ctx;
		this.layout = layout;
		this.devices = devices;
		// A null curDeviceName leaves the field null, so no row is checked by name.
		if(curDeviceName != null ) {
			this.curDeviceName = curDeviceName;
		}
		demoPos = demo;
		Log.i("LGMagic","device list dropdown adapter created.." + devices.size());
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout, null, false);
		}

		ImageView icon = (ImageView) v.findViewById(R.id.image_device);
		TextView name = (TextView) v.findViewById(R.id.text_device);
		ImageView focus = (ImageView) v.findViewById(R.id.image_focus);
		RODPResponseParam device = devices.get(position);

		if (device != null) {
			// The trailing space is part of both the label and the match below, so curDeviceName
			// must contain the group name followed by a space.
			String n = DeviceManager.getDeviceGroupName(device.getModelName())+" ";
			name.setText(n);
			if(curDeviceName != null && curDeviceName.contains(n)) {
				icon.setImageResource(R.drawable.tab_popup_checkbox_s);
				focus.setVisibility(View.VISIBLE);
			} else if(demoPos >=0 && position == demoPos) {
				icon.setImageResource(R.drawable.tab_popup_checkbox_s);
				focus.setVisibility(View.VISIBLE);
			} else {
				icon.setImageResource(R.drawable.tab_popup_checkbox_n);
				focus.setVisibility(View.INVISIBLE);
			}
		}
		
		// The listener is set again on every bind, so a recycled row reports its current position.
		// Returning true consumes every touch event, and on release the row acts through
		// onItemclicked, which needs ctx to be a ControlAct.
		v.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
						Log.d("LGMagic","ACTION DOWN..");
						imgFocus=(ImageView)v.findViewById(R.id.image_focus);
						imgFocus.setVisibility(View.VISIBLE);
						break;
				case MotionEvent.ACTION_UP:
						Log.d("LGMagic","ACTION UP..");
						imgFocus.setVisibility(View.INVISIBLE);
						((ControlAct)ctx).onItemclicked(position);
						break;
				case MotionEvent.ACTION_CANCEL:
						Log.d("LGMagic","ACTION CANCEL..");
						imgFocus.setVisibility(View.INVISIBLE);
						break;
				}
				return true;
			}
			
		});
		
		return v;
	}
}
