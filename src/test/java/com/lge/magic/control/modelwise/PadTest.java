package com.lge.magic.control.modelwise;

import static android.os.Looper.getMainLooper;
import static com.lge.magic.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lge.magic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class PadTest {
	private StandInDevice device;

	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	private static void touch(View view, int action, float x, float y, long time) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	/** Opens the touch pad from a set-top box screen, as its user does. */
	static Activity openTouchPad(StandInDevice device) throws Exception {
		openControl(STUControlAct.class, device).findViewById(R.id.btn_touch_pad).performClick();
		Activity pad = startedActivity();
		assertTrue(pad instanceof TouchPadAct);
		return pad;
	}

	/** A finger put down at (100, 100) and moved 50 to the right. */
	public static void moveFinger(Activity pad) throws Exception {
		View surface = pad.findViewById(R.id.img_bg_touchpad);
		touch(surface, MotionEvent.ACTION_DOWN, 100, 100, 0);
		Thread.sleep(20);
		touch(surface, MotionEvent.ACTION_MOVE, 150, 100, 20);
		touch(surface, MotionEvent.ACTION_UP, 150, 100, 30);
	}

	@Test
	public void touchPadSendsPointerCommands() throws Exception {
		device = startDevice("sp820", "TouchMove", "ControlPadVisible");
		Activity pad = openTouchPad(device);
		assertEquals("DATA TEXT_LIMIT", received(device));

		moveFinger(pad);
		assertEquals("TOUCH_MOVE 210 0", received(device));
		View surface = pad.findViewById(R.id.img_bg_touchpad);
		touch(surface, MotionEvent.ACTION_DOWN, 120, 120, 40);
		touch(surface, MotionEvent.ACTION_UP, 120, 120, 50);
		assertEquals("TOUCH_CLICK", received(device));

		View drag = pad.findViewById(R.id.btn_touch_drag);
		touch(drag, MotionEvent.ACTION_DOWN, 5, 5, 60);
		assertEquals("TOUCH_DRAG true", received(device));
		assertEquals(pad.getString(R.string.touch_guide_drag), ((TextView) pad.findViewById(R.id.text_guide)).getText().toString());
		touch(drag, MotionEvent.ACTION_UP, 5, 5, 70);
		assertEquals("TOUCH_DRAG false", received(device));

		View wheel = pad.findViewById(R.id.wheel);
		int step = Math.max(1, wheel.getHeight() / 3);
		touch(wheel, MotionEvent.ACTION_DOWN, 5, 100, 80);
		touch(wheel, MotionEvent.ACTION_MOVE, 5, 100 - step, 90);
		assertEquals("TOUCH_WHEEL -1", received(device));
		touch(wheel, MotionEvent.ACTION_MOVE, 5, 100, 100);
		assertEquals("TOUCH_WHEEL 1", received(device));
		touch(wheel, MotionEvent.ACTION_UP, 5, 100, 110);

		pad.findViewById(R.id.btn_touch_back).performClick();
		assertEquals("KEY KEYCODE_BACK", received(device));
		pad.findViewById(R.id.btn_to_gamepad).performClick();
		assertTrue(pad.isFinishing());
		assertTrue(startedActivity() instanceof GamePadAct);
	}

	@Test
	public void gamePadSendsKeysAndTheJogRepeatsItsDirection() throws Exception {
		device = startDevice("sp820", "TouchMove", "ControlPadVisible");
		openControl(STUControlAct.class, device).findViewById(R.id.btn_game_pad).performClick();
		GamePadAct pad = (GamePadAct) startedActivity();
		for (int i = 0; i < pad.resIDs.length; i++) {
			pad.findViewById(pad.resIDs[i]).performClick();
			assertEquals("KEY " + pad.keyCodes[i], received(device));
		}

		View jog = pad.findViewById(R.id.img_game_jog);
		touch(jog, MotionEvent.ACTION_DOWN, 100, 100, 0);
		touch(jog, MotionEvent.ACTION_MOVE, 100, 70, 10);
		assertEquals("KEY KEYCODE_UP", received(device));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("KEY KEYCODE_UP", received(device));
		touch(jog, MotionEvent.ACTION_MOVE, 130, 95, 20);
		assertEquals("KEY KEYCODE_RIGHT", received(device));
		touch(jog, MotionEvent.ACTION_UP, 130, 95, 30);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertNull(device.nextReceived(300));

		pad.findViewById(R.id.btn_to_touchpad).performClick();
		assertTrue(pad.isFinishing());
		assertTrue(startedActivity() instanceof TouchPadAct);
	}

	@Test
	public void demoPadsOpenAndSendNothing() throws Exception {
		device = startDevice("sp820", "TouchMove", "ControlPadVisible");
		openControl(STUControlAct.class, device);
		launch().findViewById(R.id.btn_demo_mode).performClick();
		Activity demo = startedActivity();
		demo.findViewById(R.id.image_device_list_top).performClick();
		final ListView list = (ListView) demo.findViewById(R.id.list_control_devices);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		View stuRow = list.getAdapter().getView(3, null, list);
		stuRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		stuRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		Activity stu = startedActivity();
		assertTrue(stu instanceof STUControlAct);

		stu.findViewById(R.id.btn_touch_pad).performClick();
		Activity touchPad = startedActivity();
		moveFinger(touchPad);
		touchPad.findViewById(R.id.btn_touch_back).performClick();
		stu.findViewById(R.id.btn_game_pad).performClick();
		Activity gamePad = startedActivity();
		gamePad.findViewById(R.id.btn_game_red).performClick();
		assertEquals("RODP query", received(device));
		assertNull(device.nextReceived(300));
	}
}
