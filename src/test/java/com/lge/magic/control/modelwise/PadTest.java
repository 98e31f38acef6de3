package com.lge.magic.control.modelwise;

import static android.os.Looper.getMainLooper;
import static com.lge.magic.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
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
		// Down time is 0 and event time is given, so each gesture's timing comes only from the
		// times the caller passes.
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
		// Real time passes here as well as in the event times, between putting the finger down and
		// moving it.
		Thread.sleep(20);
		touch(surface, MotionEvent.ACTION_MOVE, 150, 100, 20);
		touch(surface, MotionEvent.ACTION_UP, 150, 100, 30);
	}

	/** One or two fingers at the given window positions (x0, y0, x1, y1), sent through the window. */
	private static void fingers(Activity pad, int action, float... xy) {
		// Each pointer takes two values, so count is half the array; pointer i gets id i and the
		// coordinates at 2i and 2i+1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Both down and event time are now, with precision 1 and no device, source or flags.
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Holds Drag, puts a second finger on the pad, moves it right and down by distance, lifts it, releases Drag. */
	private static void holdDragAndMoveSecondFinger(Activity pad, float distance) throws Exception {
		View drag = pad.findViewById(R.id.btn_touch_drag);
		int[] at = new int[2];
		drag.getLocationInWindow(at);
		// The centre of the Drag button in window coordinates, used as the position of the first
		// finger.
		float dragX = at[0] + drag.getWidth() / 2, dragY = at[1] + drag.getHeight() / 2;
		pad.findViewById(R.id.img_bg_touchpad).getLocationInWindow(at);
		// The second finger starts 100 right and 150 down from the pad surface's top-left corner
		// in the window.
		float x = at[0] + 100, y = at[1] + 150;
		// Pointer index 1, shifted into the action bits, so that POINTER_DOWN and POINTER_UP refer
		// to the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		fingers(pad, MotionEvent.ACTION_DOWN, dragX, dragY);
		// The guide text switches to the drag guide as soon as Drag is held, before any second
		// finger touches.
		assertEquals(pad.getString(R.string.touch_guide_drag), ((TextView) pad.findViewById(R.id.text_guide)).getText().toString());
		fingers(pad, MotionEvent.ACTION_POINTER_DOWN | second, dragX, dragY, x, y);
		// Four equal steps of distance / 4 on both axes. With distance 40, the second finger sits
		// 10, 20, 30 and then 40 right and down of its start.
		for (int step = 1; step <= 4; step++) {
			Thread.sleep(20);
			fingers(pad, MotionEvent.ACTION_MOVE, dragX, dragY, x + distance * step / 4, y + distance * step / 4);
		}
		fingers(pad, MotionEvent.ACTION_POINTER_UP | second, dragX, dragY, x + distance, y + distance);
		fingers(pad, MotionEvent.ACTION_UP, dragX, dragY);
	}

	@Test
	public void touchPadSendsPointerCommands() throws Exception {
		device = startDevice("sp820", "TouchMove", "ControlPadVisible");
		Activity pad = openTouchPad(device);
		assertEquals("DATA TEXT_LIMIT", received(device));

		moveFinger(pad);
		// The 50-pixel move to the right reaches the device as 210 in x and 0 in y.
		assertEquals("TOUCH_MOVE 210 0", received(device));
		View surface = pad.findViewById(R.id.img_bg_touchpad);
		// A down and up at one spot with no move in between reaches the device as a single click.
		touch(surface, MotionEvent.ACTION_DOWN, 120, 120, 40);
		touch(surface, MotionEvent.ACTION_UP, 120, 120, 50);
		assertEquals("TOUCH_CLICK", received(device));

		holdDragAndMoveSecondFinger(pad, 40);
		assertEquals("TOUCH_DRAG true", received(device));
		String[] move = received(device).split(" ");
		assertEquals("TOUCH_MOVE", move[0]);
		// The second finger moved right and down, so the first move must be positive on both axes.
		assertTrue(Integer.parseInt(move[1]) > 0 && Integer.parseInt(move[2]) > 0);
		String next = received(device);
		// The number of moves a drag produces can vary, so every TOUCH_MOVE is skipped until Drag
		// is released.
		while (next.startsWith("TOUCH_MOVE")) {
			next = received(device);
		}
		assertEquals("TOUCH_DRAG false", next);
		// With distance 0, the second finger touches without moving, and that shows up as a click
		// inside the drag.
		holdDragAndMoveSecondFinger(pad, 0);
		assertEquals("TOUCH_DRAG true", received(device));
		assertEquals("TOUCH_CLICK", received(device));
		assertEquals("TOUCH_DRAG false", received(device));

		View wheel = pad.findViewById(R.id.wheel);
		// The same as WheelView's item height: a third of its height, and at least 1.
		int step = Math.max(1, wheel.getHeight() / 3);
		touch(wheel, MotionEvent.ACTION_DOWN, 5, 100, 80);
		// Moving up by one item height turns the wheel to the next item, which the device receives
		// as a wheel step of -1.
		touch(wheel, MotionEvent.ACTION_MOVE, 5, 100 - step, 90);
		assertEquals("TOUCH_WHEEL -1", received(device));
		// Moving back down by one item height turns the wheel back to the previous item, which the
		// device receives as +1.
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
		// resIDs and keyCodes are parallel arrays. Each button's click must log "KEY " plus the
		// key code at the same index.
		for (int i = 0; i < pad.resIDs.length; i++) {
			pad.findViewById(pad.resIDs[i]).performClick();
			assertEquals("KEY " + pad.keyCodes[i], received(device));
		}

		View jog = pad.findViewById(R.id.img_game_jog);
		touch(jog, MotionEvent.ACTION_DOWN, 100, 100, 0);
		// A move 30 up from the down point gives KEYCODE_UP.
		touch(jog, MotionEvent.ACTION_MOVE, 100, 70, 10);
		assertEquals("KEY KEYCODE_UP", received(device));
		// Advancing the main looper by 250 ms makes the jog send its direction again while the
		// finger stays put.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("KEY KEYCODE_UP", received(device));
		// 30 right and 5 up of the down point, so the horizontal pull wins and RIGHT is sent.
		touch(jog, MotionEvent.ACTION_MOVE, 130, 95, 20);
		assertEquals("KEY KEYCODE_RIGHT", received(device));
		touch(jog, MotionEvent.ACTION_UP, 130, 95, 30);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		// After lifting, a second of looper time and a 300 ms wait bring nothing, so the repeat
		// has stopped.
		assertNull(device.nextReceived(300));
		touch(jog, MotionEvent.ACTION_DOWN, 100, 100, 40);
		touch(jog, MotionEvent.ACTION_MOVE, 70, 100, 50);
		assertEquals("KEY KEYCODE_LEFT", received(device));
		// A cancel ends the repeat just as a lift does.
		touch(jog, MotionEvent.ACTION_CANCEL, 70, 100, 60);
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
		// Row 3 of the four demo devices opens the set-top box screen, which is tapped here by
		// touching the row view itself.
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
