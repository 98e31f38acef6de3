package com.lge.magic.control.modelwise;

import static android.os.Looper.getMainLooper;
import static com.lge.magic.TestSupport.*;
import static com.lge.magic.control.common.Define.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.control.common.ControlAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class ControlActTest {
	private StandInDevice device;

	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	private void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private static int visibility(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	/**
	 * The event times are 0 and the point is fixed at (5, 5), inside the view; the tests vary only
	 * the action.
	 */
	private static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/**
	 * The shadow gives the PopupWindow shown last anywhere in the app, so the failure and power
	 * tests read their popup here; the waits check it against null before using it.
	 */
	private static PopupWindow popup() {
		return shadowOf(app()).getLatestPopupWindow();
	}

	private static String popupText() {
		return ((TextView) popup().getContentView().findViewById(R.id.text_popup_content)).getText().toString();
	}

	/** Taps each key that resIDs pairs with keyCodes; Music ID opens its screen instead. */
	private void assertKeysReachDevice(ControlAct screen, int[] resIDs, ROAPKeyCode[] keyCodes) throws Exception {
		// resIDs and keyCodes are parallel arrays of the screen, and the loop runs over keyCodes'
		// length. Each tap must produce exactly the matching KEY line, and the final 300 ms check
		// shows that no tap sent a second line late.
		for (int i = 0; i < keyCodes.length; i++) {
			if (resIDs[i] != R.id.btn_music_id) {
				click(screen, resIDs[i]);
				assertEquals("KEY " + keyCodes[i], received(device));
			}
		}
		assertNull(device.nextReceived(300));
	}

	@Test
	public void everyKeyOfTheFourScreensReachesTheDeviceOncePerTap() throws Exception {
		// 3DSound makes the home theater screen build its 3D sound button, so that key is tapped
		// along with the others.
		device = startDevice("BP620", "3DSound");
		BDPControlAct bdp = openControl(BDPControlAct.class, device);
		assertKeysReachDevice(bdp, bdp.resIDs, bdp.keyCodes);
		HTSControlAct hts = openControl(HTSControlAct.class, device);
		assertKeysReachDevice(hts, hts.resIDs, hts.keyCodes);
		HRControlAct hr = openControl(HRControlAct.class, device);
		assertKeysReachDevice(hr, hr.resIDs, hr.keyCodes);
		STUControlAct stu = openControl(STUControlAct.class, device);
		assertKeysReachDevice(stu, stu.resIDs, stu.keyCodes);
	}

	@Test
	public void heldArrowRepeatsUntilRelease() throws Exception {
		device = startDevice("BP620");
		View up = openControl(BDPControlAct.class, device).findViewById(R.id.btn_arrow_up);
		// Touch down sends the key at once. After 450 ms of main looper time held down, two more
		// copies are expected.
		touch(up, MotionEvent.ACTION_DOWN);
		assertEquals("KEY KEYCODE_UP", received(device));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(450));
		assertEquals("KEY KEYCODE_UP", received(device));
		assertEquals("KEY KEYCODE_UP", received(device));
		// After release, another second of looper time must send nothing more.
		touch(up, MotionEvent.ACTION_UP);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(device.nextReceived(300));

		// A gesture taken over by a parent ends with a cancel instead of a release.
		for (Class<? extends ControlAct> screen : Arrays.asList(BDPControlAct.class,
				HTSControlAct.class, HRControlAct.class, STUControlAct.class)) {
			// Each of the four screens must stop repeating on ACTION_CANCEL just as on release.
			View left = openControl(screen, device).findViewById(R.id.btn_arrow_left);
			touch(left, MotionEvent.ACTION_DOWN);
			assertEquals("KEY KEYCODE_LEFT", received(device));
			touch(left, MotionEvent.ACTION_CANCEL);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
			assertNull(device.nextReceived(300));
		}
	}

	@Test
	public void noDeviceShowsTheFailurePopupAndCancelClosesTheScreen() throws Exception {
		int port;
		// Binding port 0 yields a free port, and the socket is closed at once, so nothing listens
		// there and the screen's connection fails.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		final Activity screen = Robolectric.buildActivity(BDPControlAct.class, throughLauncher(BDPControlAct.class, "BP620", port))
				.setup().get();
		// The popup appears only after the failed attempt is handled, hence the wait. Its second
		// button finishes the screen.
		waitFor(() -> popup() != null && popup().isShowing());
		assertEquals(screen.getString(R.string.device_connect_fail), popupText());
		popup().getContentView().findViewById(R.id.btn_popup_two).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void errorAnswerShowsThePopupAndRetryAsksAgain() throws Exception {
		device = startDevice("BP620");
		// A non-null errorDetail makes the device answer with an error, which shows the same
		// failure popup; the keys are never built, so the home button is absent.
		device.errorDetail = "Busy";
		final Activity screen = Robolectric.buildActivity(BDPControlAct.class,
				throughLauncher(BDPControlAct.class, "BP620", device.getRoapPort())).setup().get();
		waitFor(() -> popup() != null && popup().isShowing());
		assertEquals(screen.getString(R.string.device_connect_fail), popupText());
		assertNull(screen.findViewById(R.id.btn_main_home));

		// With the error and the received lines cleared, the first popup button retries. The popup
		// closes, the capability request is sent again and the keys get built.
		device.errorDetail = null;
		device.received.clear();
		popup().getContentView().findViewById(R.id.btn_popup_one).performClick();
		assertFalse(popup().isShowing());
		assertEquals("DEMAND CAPABILITY []", received(device));
		waitFor(() -> screen.findViewById(R.id.btn_main_home) != null);
	}

	@Test
	public void startedFromAnotherAppItReachesTheDevice() throws Exception {
		// Started as another app would start it, without openControl, so the capability request is
		// still the first line to read.
		device = startDevice("HR920");
		final Activity screen = Robolectric.buildActivity(HRControlAct.class,
				throughLauncher(HRControlAct.class, "HR920", device.getRoapPort())).setup().get();
		assertEquals("DEMAND CAPABILITY []", received(device));
		waitFor(() -> screen.findViewById(R.id.btn_main_home) != null);
		assertEquals("LG Blu-ray Recorder HR920", ((TextView) screen.findViewById(R.id.text_control_title)).getText().toString());
		click(screen, R.id.btn_main_home);
		assertEquals("KEY KEYCODE_HOME", received(device));
	}

	@Test
	public void panelsOpenAndCloseFromTheirButtons() throws Exception {
		device = startDevice("BP620", "3DSound");
		BDPControlAct bdp = openControl(BDPControlAct.class, device);
		// Opening a panel and then pressing a key on it: disc menu sends its code and also closes
		// the trick-play panel, while the number pad closes from its own key button.
		click(bdp, R.id.btn_trick_play);
		assertEquals(View.VISIBLE, visibility(bdp, R.id.layout_bdp_key_trick_play));
		click(bdp, R.id.btn_disc_menu);
		assertEquals(View.INVISIBLE, visibility(bdp, R.id.layout_bdp_key_trick_play));
		assertEquals("KEY KEYCODE_DISC_MENU", received(device));
		click(bdp, R.id.btn_num_pad);
		assertEquals(View.VISIBLE, visibility(bdp, R.id.layout_bdp_key_numbers));
		click(bdp, R.id.btn_key_num_pad);
		assertEquals(View.INVISIBLE, visibility(bdp, R.id.layout_bdp_key_numbers));

		HRControlAct hr = openControl(HRControlAct.class, device);
		click(hr, R.id.btn_tv_control);
		assertEquals(View.VISIBLE, visibility(hr, R.id.layout_hr_tv_control));
		click(hr, R.id.btn_guide);
		assertEquals(View.INVISIBLE, visibility(hr, R.id.layout_hr_tv_control));
		assertEquals("KEY KEYCODE_GUIDE", received(device));
		click(hr, R.id.btn_num_pad);
		assertEquals(View.VISIBLE, visibility(hr, R.id.layout_hts_key_numbers));
		// On the recorder screen the number pad closes when its layout itself is clicked.
		click(hr, R.id.layout_hts_key_numbers);
		assertEquals(View.INVISIBLE, visibility(hr, R.id.layout_hts_key_numbers));

		HTSControlAct hts = openControl(HTSControlAct.class, device);
		// The home theater's sound panel starts INVISIBLE and opens from its button.
		assertEquals(View.INVISIBLE, visibility(hts, R.id.layout_hts_sound_control));
		click(hts, R.id.btn_sound_control);
		assertEquals(View.VISIBLE, visibility(hts, R.id.layout_hts_sound_control));
		click(hts, R.id.btn_key_sound_control);
		assertEquals(View.INVISIBLE, visibility(hts, R.id.layout_hts_sound_control));
		click(hts, R.id.btn_trick_play);
		click(hts, R.id.btn_info);
		assertEquals(View.INVISIBLE, visibility(hts, R.id.layout_hts_key_trick_play));
		assertEquals("KEY KEYCODE_INFO", received(device));
	}

	@Test
	public void screensFollowTheDeviceCapability() throws Exception {
		// With no capabilities, Music ID is disabled, the home theater builds neither 3D sound nor
		// sound zoom, and the STU screen hides its bottom pads and shows the divided key set.
		device = startDevice("BP620");
		assertFalse(openControl(BDPControlAct.class, device).findViewById(R.id.btn_music_id).isEnabled());
		HTSControlAct hts = openControl(HTSControlAct.class, device);
		assertNull(hts.findViewById(R.id.btn_3d_sound));
		assertNull(hts.findViewById(R.id.btn_sound_zoom));
		assertFalse(hts.findViewById(R.id.btn_music_id).isEnabled());
		STUControlAct stu = openControl(STUControlAct.class, device);
		assertEquals(View.GONE, visibility(stu, R.id.layout_bottom_pads));
		assertEquals(View.VISIBLE, visibility(stu, R.id.stu_keyset_up_divided));

		// Each newly opened screen reads the capability list again, so changing it between
		// openControl calls changes what the next screen builds. This list enables Music ID, adds
		// sound zoom without 3D sound, and gives the STU screen the touch pad and the united key
		// sets.
		device.capabilities = Arrays.asList("MusicID", "3DSoundZooming", "TouchMove", "scanWithSkip", "playWithPause");
		assertTrue(openControl(BDPControlAct.class, device).findViewById(R.id.btn_music_id).isEnabled());
		hts = openControl(HTSControlAct.class, device);
		assertTrue(hts.findViewById(R.id.btn_music_id).isEnabled());
		assertNull(hts.findViewById(R.id.btn_3d_sound));
		click(hts, R.id.btn_sound_control);
		// Sound zoom sends its key and closes the sound panel.
		click(hts, R.id.btn_sound_zoom);
		assertEquals("KEY KEYCODE_3D_SOUND_ZOOMING", received(device));
		assertEquals(View.INVISIBLE, visibility(hts, R.id.layout_hts_sound_control));
		stu = openControl(STUControlAct.class, device);
		assertEquals(View.VISIBLE, visibility(stu, R.id.layout_bottom_pads));
		assertEquals(View.VISIBLE, visibility(stu, R.id.btn_touch_pad));
		assertEquals(View.GONE, visibility(stu, R.id.btn_game_pad));
		assertEquals(View.GONE, visibility(stu, R.id.stu_keyset_up_divided));
		assertEquals(View.VISIBLE, visibility(stu, R.id.stu_keyset_up_united));
		assertEquals(View.GONE, visibility(stu, R.id.stu_keyset_down_divided));
		assertEquals(View.VISIBLE, visibility(stu, R.id.stu_keyset_down_united));

		// 3DSound brings the 3D sound button back, and ControlPadVisible makes the STU screen show
		// the game pad and hide the touch pad.
		device.capabilities = Arrays.asList("3DSound", "ControlPadVisible");
		hts = openControl(HTSControlAct.class, device);
		click(hts, R.id.btn_sound_control);
		click(hts, R.id.btn_3d_sound);
		assertEquals("KEY KEYCODE_3D_SOUND", received(device));
		stu = openControl(STUControlAct.class, device);
		assertEquals(View.GONE, visibility(stu, R.id.btn_touch_pad));
		assertEquals(View.VISIBLE, visibility(stu, R.id.btn_game_pad));
	}

	@Test
	public void powerAsksFirst() throws Exception {
		device = startDevice("BP620");
		BDPControlAct bdp = openControl(BDPControlAct.class, device);
		// Power only shows a confirmation popup. Its second button dismisses it, leaving the
		// screen open and sending nothing within 300 ms.
		click(bdp, R.id.btn_power);
		assertEquals(bdp.getString(R.string.power_off), popupText());
		popup().getContentView().findViewById(R.id.btn_popup_two).performClick();
		assertFalse(popup().isShowing());
		assertFalse(bdp.isFinishing());
		assertNull(device.nextReceived(300));

		click(bdp, R.id.btn_power);
		// The first button confirms, so the power key is sent and the screen finishes.
		popup().getContentView().findViewById(R.id.btn_popup_one).performClick();
		assertEquals("KEY KEYCODE_POWER", received(device));
		assertTrue(bdp.isFinishing());
	}

	private static ListView dropDown(final Activity screen) throws Exception {
		screen.findViewById(R.id.image_device_list_top).performClick();
		assertEquals(View.VISIBLE, visibility(screen, R.id.layout_control_expand));
		final ListView list = (ListView) screen.findViewById(R.id.list_control_devices);
		// Loops the main looper until the list is shown with at least one row, since the rows are
		// filled in after the drop-down opens.
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() > 0);
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void dropDownListsTheDevicesAndOpensTheChosenOne() throws Exception {
		device = startDevice("BP620");
		BDPControlAct bdp = openControl(BDPControlAct.class, device);
		View row = row(dropDown(bdp), 0);
		assertEquals("LG Blu-ray Player BP620 ", ((TextView) row.findViewById(R.id.text_device)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.image_focus).getVisibility());

		// A row is chosen by a touch down and up, not a click. The screen finishes, a
		// BDPControlAct starts with DEMO_MODE false, and the device's MAC is saved as the last
		// device.
		touch(row, MotionEvent.ACTION_DOWN);
		touch(row, MotionEvent.ACTION_UP);
		assertTrue(bdp.isFinishing());
		Intent next = shadowOf(app()).getNextStartedActivity();
		assertEquals(BDPControlAct.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra(DEMO_MODE, true));
		assertEquals(device.macAddr, app().getSharedPreferences(PREFERENCE_FILENAME, 0).getString(PREFERENCE_LAST_DEVICE_MAC, null));
	}

	@Test
	public void demoModeOpensWithoutADeviceAndSwitchesDemoDevices() throws Exception {
		device = startDevice("BP620");
		// A real device screen is opened first, so the demo screen's play key can be checked
		// against the device. The device gets only the RODP query line and no KEY line.
		openControl(BDPControlAct.class, device);
		launch().findViewById(R.id.btn_demo_mode).performClick();
		Activity demo = startedActivity();
		assertTrue(demo instanceof BDPControlAct);
		assertNotNull(demo.findViewById(R.id.btn_main_home));
		assertEquals("LG Blu-ray Player bp.720 (Demo)", ((TextView) demo.findViewById(R.id.text_control_title)).getText().toString());
		click(demo, R.id.btn_play);
		assertEquals("RODP query", received(device));
		assertNull(device.nextReceived(300));

		ListView list = dropDown(demo);
		// The demo list has four entries, with row 2 focused and row 0 not. Choosing row 0 starts
		// an HTSControlAct that keeps DEMO_MODE and has its keys built.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.image_focus).getVisibility());
		assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.image_focus).getVisibility());
		View hts = row(list, 0);
		touch(hts, MotionEvent.ACTION_DOWN);
		touch(hts, MotionEvent.ACTION_UP);
		Activity next = startedActivity();
		assertTrue(next instanceof HTSControlAct);
		assertTrue(next.getIntent().getBooleanExtra(DEMO_MODE, false));
		assertNotNull(next.findViewById(R.id.btn_main_mute));
	}
}
