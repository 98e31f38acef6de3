/*
 * Checks with Robolectric and native graphics that every screen fits the window. openFromLauncher
 * starts one device, opens the launcher, waits until the list shows exactly that device, checks
 * that the launcher fits, taps the row and checks the control screen's title and fit. assertFits
 * walks the whole view tree, checking shown text for cuts and word breaks and buttons for position
 * and height. The tests open each panel through its button for several models, and lengthen a CD
 * track title to check track row height.
 */
package com.lge.magic;

import static com.lge.magic.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInDevice;

/** The screens at Robolectric's default size (320x470 dp, with the action bar), text measured for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenFitTest {
	private StandInDevice device;

	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	/** Opens the only device's screen from the launcher, as its user does. */
	private Activity openFromLauncher(String model, String... capabilities) throws Exception {
		// Only one device runs at a time, so the launcher lists exactly one row.
		if (device != null) {
			device.stop();
		}
		device = startDevice(model, capabilities);
		final ListView list = (ListView) launch().findViewById(R.id.list_devices);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertFits(list.getRootView());
		list.performItemClick(null, 0, 0);
		final Activity control = startedActivity();
		waitFor(() -> control.findViewById(R.id.btn_main_home) != null);
		assertTrue(control.getActionBar().isShowing());
		// The control screen's title must equal the text of the row that was tapped.
		assertEquals(((TextView) control.findViewById(R.id.text_control_title)).getText().toString(),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_device)).getText().toString());
		assertFits(control.getWindow().getDecorView());
		return control;
	}

	/**
	 * Every text shown is whole and breaks only between words; every button lies wholly in the
	 * window and is at least 36 dp tall.
	 */
	private static void assertFits(View view) {
		// Hidden views return before the recursion below, so their children are skipped too.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			TextView text = (TextView) view;
			String label = text.getText().toString();
			Layout layout = text.getLayout();
			// The text must fit inside the padding: a 40 px tall view with 4 px top and bottom
			// padding leaves 32 px, so a layout 36 px tall fails.
			assertTrue(label + " cut", layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
			for (int line = 0; line < layout.getLineCount(); line++) {
				assertEquals(label + " ellipsized", 0, layout.getEllipsisCount(line));
				int end = layout.getLineEnd(line);
				// end is the index just past a line's last char; a break passes at the end of the
				// text or where either neighbour isn't a letter or digit: "Low Water" broken after
				// "Low " passes, "Lo" then "w" fails.
				assertTrue(label + " broken inside a word", end == label.length()
						|| !Character.isLetterOrDigit(label.charAt(end - 1)) || !Character.isLetterOrDigit(label.charAt(end)));
			}
		}
		if (view instanceof Button) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			View window = view.getRootView();
			// At density 2, the 36 dp minimum below means 72 px.
			float dp = view.getResources().getDisplayMetrics().density;
			String label = ((Button) view).getText().toString();
			assertTrue(label + " off screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
					&& at[1] + view.getHeight() <= window.getHeight());
			assertTrue(label + " too low", view.getHeight() >= 36 * dp);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				assertFits(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Opens a panel from its button, checks that it fits, and closes it. */
	private static void assertPanelFits(Activity control, int open, int close) {
		control.findViewById(open).performClick();
		assertFits(control.getWindow().getDecorView());
		// Each panel is closed with its own key, so the next panel is checked alone.
		control.findViewById(close).performClick();
	}

	@Test
	public void everyKeyOfTheControlScreensPanelsAndPadsFits() throws Exception {
		Activity bdp = openFromLauncher("BP620", "Disc", "MusicID");
		assertPanelFits(bdp, R.id.btn_trick_play, R.id.btn_key_trick_play);
		assertPanelFits(bdp, R.id.btn_num_pad, R.id.btn_key_num_pad);

		Activity hts = openFromLauncher("BH9546", "3DSound", "MusicID");
		assertEquals("LG Blu-ray Home Theater BH9546 (127.0.0.1)", ((TextView) hts.findViewById(R.id.text_control_title)).getText().toString());
		assertPanelFits(hts, R.id.btn_sound_control, R.id.btn_key_sound_control);
		assertPanelFits(hts, R.id.btn_trick_play, R.id.btn_key_trick_play);
		assertPanelFits(hts, R.id.btn_num_pad, R.id.btn_key_num_pad);

		Activity hr = openFromLauncher("HR920");
		assertPanelFits(hr, R.id.btn_tv_control, R.id.btn_key_tv_control);
		assertPanelFits(hr, R.id.btn_trick_play, R.id.btn_key_trick_play);

		Activity stu = openFromLauncher("sp820", "TouchMove", "ControlPadVisible");
		assertPanelFits(stu, R.id.btn_trick_play, R.id.btn_key_trick_play);
		// The touch and game pads open their own screens, each checked as the started activity.
		stu.findViewById(R.id.btn_touch_pad).performClick();
		assertFits(startedActivity().getWindow().getDecorView());
		stu.findViewById(R.id.btn_game_pad).performClick();
		assertFits(startedActivity().getWindow().getDecorView());
	}

	@Test
	public void cdTrackRowsAreTheHeightTheCodeReservesAndShowWhole() throws Exception {
		Activity bdp = openFromLauncher("BP620", "Disc");
		// musicXml with one track title lengthened becomes the disc XML, so that row must wrap.
		device.discXml = device.musicXml.replace("Low Water", "Low Water Under The Long Pier Of The Old Harbour");
		bdp.findViewById(R.id.handle_disc_info).performClick();
		waitFor(() -> ((TextView) bdp.findViewById(R.id.text_disc_info_title)).getText().toString().equals("Evening Tides"));
		bdp.findViewById(R.id.btn_disc_info).performClick();
		Activity cd = startedActivity();
		assertFits(cd.getWindow().getDecorView());
		ListView tracks = (ListView) cd.findViewById(R.id.listview_tracks);
		assertEquals(2, tracks.getChildCount());
		// The lengthened first title must take exactly two lines.
		assertEquals(2, ((TextView) tracks.getChildAt(0)).getLineCount());
		for (int i = 0; i < tracks.getChildCount(); i++) {
			// Each row must be 48 dp tall within half a pixel, 96 px at density 2, and end inside
			// the list.
			assertEquals(48 * cd.getResources().getDisplayMetrics().density, tracks.getChildAt(i).getHeight(), 0.5);
			assertTrue(tracks.getChildAt(i).getBottom() <= tracks.getHeight());
		}
	}
}
