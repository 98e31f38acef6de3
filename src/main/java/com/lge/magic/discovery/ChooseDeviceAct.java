/*
 * Lists the devices found on the network and opens the control screen for the one tapped. Each
 * onResume fetches the DeviceManager bound to this screen's handler and starts a scan, which
 * clears the list and shows the spinner. The manager then posts messages to the handler: a data
 * message rebuilds the list from the manager's current devices, and the timeout hides the spinner
 * and shows the no-device text if nothing was found. The row position is the index into that same
 * device list when recording the MAC and starting control.
 */
package com.lge.magic.discovery;

import static com.lge.magic.control.common.Define.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.common.HapticEffectManager;
import com.lge.magic.ui.DeviceListAdapter;

/**
 * The launcher. It scans the network for devices whenever it shows, lists those that answer and
 * opens the chosen one's control screen. Demo mode and the supported-device information start
 * here too.
 */
public class ChooseDeviceAct extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private DeviceManager deviceMan;
	private ListView listDevices;
	private View progressWait;
	private TextView textNoDevice;

	/**
	 * A Handler built with no arguments runs on the thread that creates the activity, so
	 * handleMessage can touch the views directly.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RECEIVED_DISCOVERY_DATA:
				// A new adapter over the whole device list is built on each message, so the list
				// shows every device found so far rather than only the newest.
				listDevices.setAdapter(new DeviceListAdapter(ChooseDeviceAct.this, R.layout.device_item,
						deviceMan.getDevices()));
				break;
			case RECEIVED_DISCOVERY_TIMEOUT:
				progressWait.setVisibility(View.GONE);
				// Emptiness is judged only at the timeout; earlier data messages would already
				// have filled the list.
				if (deviceMan.getDeviceListSize() == 0) {
					textNoDevice.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_device);
		// With null, HapticEffectManager makes its own SoundPool; after this call the hapticEffect
		// calls in the click handlers play.
		HapticEffectManager.initHapticEffect(this, null);

		listDevices = (ListView) findViewById(R.id.list_devices);
		progressWait = findViewById(R.id.progress_waiting);
		textNoDevice = (TextView) findViewById(R.id.text_no_device);

		listDevices.setOnItemClickListener(this);
		findViewById(R.id.btn_refresh).setOnClickListener(this);
		findViewById(R.id.btn_demo_mode).setOnClickListener(this);
		findViewById(R.id.btn_support_model).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The manager is fetched again on each resume, so it posts to this screen's handler even
		// after another screen has run.
		deviceMan = DeviceManager.getInstance(this, mHandler);
		scanDevices();
	}

	private void scanDevices() {
		// The isDemo flag is cleared before every scan, including the one on return from demo
		// mode.
		deviceMan.isDemo = false;
		// The previous results and no-device text are cleared first, so they don't show while the
		// new scan runs.
		listDevices.setAdapter(null);
		textNoDevice.setVisibility(View.GONE);
		progressWait.setVisibility(View.VISIBLE);
		deviceMan.scanDevices();
	}

	@Override
	public void onClick(View v) {
		HapticEffectManager.hapticEffect();
		switch (v.getId()) {
		case R.id.btn_refresh:
			scanDevices();
			break;
		case R.id.btn_demo_mode:
			deviceMan.startDemo();
			break;
		case R.id.btn_support_model:
			startActivity(new Intent(this, SupportDeviceInfoAct.class));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HapticEffectManager.hapticEffect();
		deviceMan.setLastDeviceMac(position);
		deviceMan.startControlActivity(position);
	}
}
