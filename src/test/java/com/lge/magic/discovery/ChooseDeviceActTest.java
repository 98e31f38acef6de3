package com.lge.magic.discovery;

import static com.lge.magic.TestSupport.*;
import static com.lge.magic.control.common.Define.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.modelwise.BDPControlAct;
import com.lge.magic.control.modelwise.HTSControlAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class ChooseDeviceActTest {
	private StandInDevice device;

	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	private static ListView list(Activity chooser) {
		// Every test reads the list through this, because the adapter is set only once discovery
		// answers.
		return (ListView) chooser.findViewById(R.id.list_devices);
	}

	@Test
	public void launcherListsTheDevicesThatAnswer() throws Exception {
		device = startDevice("BP620");
		final Activity chooser = launch();
		waitFor(() -> list(chooser).getAdapter() != null && list(chooser).getAdapter().getCount() == 1);
		View row = list(chooser).getAdapter().getView(0, null, list(chooser));
		// The row shows the group name, the model and the address the answer came from, here
		// loopback.
		assertEquals("LG Blu-ray Player BP620 (127.0.0.1)", ((TextView) row.findViewById(R.id.text_device)).getText().toString());
		waitFor(() -> chooser.findViewById(R.id.progress_waiting).getVisibility() == View.GONE);
		assertEquals(View.GONE, chooser.findViewById(R.id.text_no_device).getVisibility());

		assertEquals("RODP query", received(device));
		chooser.findViewById(R.id.btn_refresh).performClick();
		assertEquals("RODP query", received(device));
		waitFor(() -> list(chooser).getAdapter() != null && list(chooser).getAdapter().getCount() == 1);
	}

	@Test
	public void withNoDeviceItSaysNoneIsAvailable() throws Exception {
		final Activity chooser = launch();
		// Gives the scan 2.2 s of real time with nothing answering before the no-device text is
		// awaited.
		Thread.sleep(2200);
		waitFor(() -> chooser.findViewById(R.id.text_no_device).getVisibility() == View.VISIBLE);
		assertEquals(chooser.getString(R.string.no_available_device),
				((TextView) chooser.findViewById(R.id.text_no_device)).getText().toString());
	}

	@Test
	public void choosingADeviceOpensItsGroupScreenAndRemembersIt() throws Exception {
		device = startDevice("bh7520", "3DSound");
		final Activity chooser = launch();
		waitFor(() -> list(chooser).getAdapter() != null && list(chooser).getAdapter().getCount() == 1);
		list(chooser).performItemClick(null, 0, 0);

		assertEquals(device.macAddr, app().getSharedPreferences(PREFERENCE_FILENAME, 0).getString(PREFERENCE_LAST_DEVICE_MAC, null));
		assertEquals("bh7520", app().getSharedPreferences(PREFERENCE_FILENAME, 0).getString(PREFERENCE_LAST_DEVICE_NAME, null));
		final Activity control = startedActivity();
		// A bh model opens the home theater screen.
		assertTrue(control instanceof HTSControlAct);
		waitFor(() -> control.findViewById(R.id.btn_main_home) != null);
		assertNotNull(control.findViewById(R.id.btn_3d_sound));
		assertEquals("LG Blu-ray Home Theater bh7520 (127.0.0.1)",
				((TextView) control.findViewById(R.id.text_control_title)).getText().toString());
	}

	@Test
	public void groupNameFollowsTheModelCodeInAnyCase() throws Exception {
		launch();
		// The group is picked from the model's two-letter prefix in any case: BP, BH, HR and SP
		// each map to a product name placed before the model, which keeps its own case. An unknown
		// prefix such as TV returns the model unchanged.
		assertEquals("LG Blu-ray Player BP620", DeviceManager.getDeviceGroupName("BP620"));
		assertEquals("LG Blu-ray Home Theater Bh7520", DeviceManager.getDeviceGroupName("Bh7520"));
		assertEquals("LG Blu-ray Recorder HR920", DeviceManager.getDeviceGroupName("HR920"));
		assertEquals("LG Smart TV Upgrader sp820", DeviceManager.getDeviceGroupName("sp820"));
		assertEquals("TV42", DeviceManager.getDeviceGroupName("TV42"));
	}

	@Test
	public void supportedDevicesButtonOpensItsScreen() throws Exception {
		Activity chooser = launch();
		chooser.findViewById(R.id.btn_support_model).performClick();
		Activity info = startedActivity();
		assertTrue(info instanceof SupportDeviceInfoAct);
		assertNotNull(info.findViewById(android.R.id.content));
	}

	@Test
	public void unknownDeviceOpensNothing() throws Exception {
		// TV42 belongs to no group, but it still answers discovery and appears as a row.
		device = startDevice("TV42");
		final Activity chooser = launch();
		waitFor(() -> list(chooser).getAdapter() != null && list(chooser).getAdapter().getCount() == 1);
		list(chooser).performItemClick(null, 0, 0);
		// Choosing that row must start no activity at all.
		assertEquals(null, org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
	}
}
