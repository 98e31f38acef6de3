/*
 * Shows the supported-device information screen by inflating its layout, with no other behaviour.
 */
package com.lge.magic.discovery;

import android.app.Activity;
import android.os.Bundle;

import com.lge.magic.R;

public class SupportDeviceInfoAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support_device_info);
	}

}
