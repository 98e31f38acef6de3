/*
 * Checks the settings screen opened from a control screen's options menu, and the tap feedback
 * those settings govern. openSettings fills a Menu through onCreateOptionsMenu, selects the
 * settings item and builds the PreferencesAct it starts. The speed and acceleration seek bars in
 * that screen's list footer then shape the touch pad's moves, and the footer is present only when
 * the device reports TouchMove. The last test gives the haptic helper a SoundPool and checks
 * vibration and the tap sound against the two preferences.
 */
package com.lge.magic.control.common;

import static com.lge.magic.TestSupport.*;
import static com.lge.magic.control.common.Define.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import com.lge.magic.R;
import com.lge.magic.control.modelwise.PadTest;
import com.lge.magic.control.modelwise.STUControlAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private StandInDevice device;

	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	private PreferenceActivity openSettings(Activity control) throws Exception {
		// The PopupMenu is only a source of an empty Menu for onCreateOptionsMenu; it is never
		// shown.
		Menu menu = new PopupMenu(control, control.findViewById(R.id.btn_power)).getMenu();
		control.onCreateOptionsMenu(menu);
		MenuItem setting = menu.findItem(R.id.menu_setting);
		assertEquals(control.getString(R.string.settings), setting.getTitle().toString());
		control.onOptionsItemSelected(setting);
		Activity settings = startedActivity();
		assertTrue(settings instanceof PreferencesAct);
		return (PreferenceActivity) settings;
	}

	@Test
	public void pointerSettingsAreOfferedWithTouchMoveAndUsedByTheTouchPad() throws Exception {
		device = startDevice("sp820", "TouchMove");
		STUControlAct stu = openControl(STUControlAct.class, device);
		PreferenceActivity settings = openSettings(stu);
		assertTrue(settings.findPreference(PREFERENCE_SOUND) != null);
		assertTrue(settings.findPreference(PREFERENCE_VIBRATION) != null);
		// The footer is the adapter's last view. Speed 2 and acceleration 0 are set on its seek
		// bars with no save step, and the move asserted below is what the touch pad sends with
		// these values.
		View footer = settings.getListView().getAdapter().getView(settings.getListView().getAdapter().getCount() - 1, null,
				settings.getListView());
		((SeekBar) footer.findViewById(R.id.seekbar_speed)).setProgress(2);
		((SeekBar) footer.findViewById(R.id.seekbar_acc)).setProgress(0);

		stu.findViewById(R.id.btn_touch_pad).performClick();
		// moveFinger drags on the touch pad screen just started. The device first receives the
		// text-limit request and then a move of 105 by 0.
		PadTest.moveFinger(startedActivity());
		assertEquals("DATA TEXT_LIMIT", received(device));
		assertEquals("TOUCH_MOVE 105 0", received(device));
	}

	@Test
	public void withoutTouchMoveThereAreNoPointerSettings() throws Exception {
		device = startDevice("sp820");
		PreferenceActivity settings = openSettings(openControl(STUControlAct.class, device));
		// Without TouchMove the preference list has no footer view at all.
		assertEquals(0, settings.getListView().getFooterViewsCount());
	}

	@Test
	public void tapsVibrateAndClickAsTheSettingsSay() throws Exception {
		Activity chooser = launch();
		SoundPool pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Hands the helper the launcher screen and this pool, so the tap sound can be checked on
		// the pool's shadow.
		HapticEffectManager.initHapticEffect(chooser, pool);
		Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);

		chooser.findViewById(R.id.btn_refresh).performClick();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.tap));

		// Turns both preferences off in the default shared preferences. The pool's record and the
		// vibrator are then reset, so the second tap is judged on its own.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(PREFERENCE_SOUND, false)
				.putBoolean(PREFERENCE_VIBRATION, false).commit();
		shadowOf(pool).clearPlayed();
		vibrator.cancel();
		chooser.findViewById(R.id.btn_refresh).performClick();
		assertFalse(shadowOf(vibrator).isVibrating());
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.tap));
	}
}
