/*
 * Builds the settings screen in code rather than from XML: one category holds two checkboxes keyed
 * by the sound and vibration preference keys, both checked by default. Only when the launching
 * intent carries a true "touchpad" extra, a footer with two seek bars is added. Each bar shows the
 * stored int for its key, or the Define default when none is stored, and writes every change back
 * to the default shared preferences.
 */
package com.lge.magic.control.common;

import static com.lge.magic.control.common.Define.*;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.SeekBar;

import com.lge.magic.R;

/**
 * Settings: the sound and vibration effects, and with the "touchpad" extra the pointer speed and
 * acceleration, stored as ints in the default preferences that TouchPadAct reads.
 */
public class PreferencesAct extends PreferenceActivity {
	/**
	 * Upper ends of the bars: after setMax, the speed bar runs 0..10 and the acceleration bar
	 * 0..4, in whole steps from 0.
	 */
	private static final int MAX_SPEED = 10;
	private static final int MAX_ACCELERATION = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		PreferenceCategory effects = new PreferenceCategory(this);
		effects.setTitle(R.string.category_effect);
		screen.addPreference(effects);
		effects.addPreference(newCheckBox(PREFERENCE_SOUND, R.string.sound_effects));
		effects.addPreference(newCheckBox(PREFERENCE_VIBRATION, R.string.vibration_effects));
		// The list view of this screen exists once the screen is set, so the footer below must be
		// added after this call.
		setPreferenceScreen(screen);

		// A missing extra reads as false, so the plain settings screen shows no sensitivity bars.
		if (getIntent().getBooleanExtra("touchpad", false)) {
			View sensitivity = getLayoutInflater().inflate(R.layout.touchpad_sensitivity, null);
			bindSeekBar(sensitivity, R.id.seekbar_speed, PREFERENCE_SPEED, INITIAL_SPEED, MAX_SPEED);
			bindSeekBar(sensitivity, R.id.seekbar_acc, PREFERENCE_ACCELERATION, INITIAL_ACCELERATION, MAX_ACCELERATION);
			getListView().addFooterView(sensitivity);
		}
	}

	private CheckBoxPreference newCheckBox(String key, int title) {
		CheckBoxPreference checkBox = new CheckBoxPreference(this);
		checkBox.setKey(key);
		checkBox.setTitle(title);
		// The true default matches the true fallback HapticEffectManager uses when reading these
		// keys, so an unset key reads as on in both places.
		checkBox.setDefaultValue(true);
		return checkBox;
	}

	private void bindSeekBar(View parent, int id, final String key, int initial, int max) {
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SeekBar seekBar = (SeekBar) parent.findViewById(id);
		seekBar.setMax(max);
		// The progress is set before the listener is attached, so showing the stored value writes
		// nothing back.
		seekBar.setProgress(pref.getInt(key, initial));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Every change is stored, whether or not the user made it.
				pref.edit().putInt(key, progress).apply();
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}
}
