package com.lge.magic.control.common;

import static com.lge.magic.control.common.Define.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.lge.magic.R;

/**
 * The tap effects: a short vibration and the tap sound, each as the settings say (both on by
 * default). hapticEffect() does nothing until initHapticEffect has run.
 */
public class HapticEffectManager {
	private static final int VIBRATION_TIME = 30;

	private static Context context;
	private static SoundPool sndPool;
	private static int tapSound;

	/**
	 * Loads the tap sound into sndPool, or into a new pool when it is null.
	 */
	public static void initHapticEffect(Context ctx, SoundPool pool) {
		context = ctx.getApplicationContext();
		sndPool = pool != null ? pool : new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		tapSound = sndPool.load(context, R.raw.tap, 1);
	}

	public static void hapticEffect() {
		if (context == null) {
			return;
		}
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		if (pref.getBoolean(PREFERENCE_VIBRATION, true)) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATION_TIME);
		}
		if (pref.getBoolean(PREFERENCE_SOUND, true)) {
			sndPool.play(tapSound, 1, 1, 0, 0, 1);
		}
	}
}
