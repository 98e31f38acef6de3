/*
 * Builds the remote-control screen for a home theater system: it inflates the key layout, adds a
 * sound-option panel chosen by the device's HTS type, binds most buttons to key codes and sends
 * commands through deviceMan. setControlView fixes the setup order: views are looked up first,
 * then the id-to-key map is built from the parallel resIDs and keyCodes arrays, then listeners are
 * attached to the views found in the first step. Taps go to onClick, which either sends the mapped
 * key or shows and hides three overlay panels (sound control, trick play and number pad). Volume,
 * arrow and clear buttons go to onTouch, which keeps a key repeating while the button is held.
 */
package com.lge.magic.control.modelwise;

import static com.lge.magic.control.common.Define.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.contents.MusicIDAct;
import com.lge.magic.control.common.ControlAct;
import com.lge.magic.control.common.HapticEffectManager;

import java.util.ArrayList;
import java.util.HashMap;

public class HTSControlAct extends ControlAct implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Filled by initViewHTS in resIDs order, so buttons.get(i) is the view for resIDs[i]; every
	 * entry gets this activity as its click listener.
	 */
	private ArrayList<Button> buttons = new ArrayList<>();

	/**
	 * Built by setKeyValuesHTS and read only by the default branch of onClick, which passes the
	 * looked-up key straight to sendKeyCode.
	 */
	private HashMap<Integer, ROAPKeyCode> keyCodesMap = new HashMap<>();
	/**
	 * There are 41 ids against 35 key codes, so the six panel buttons that have no map entry must
	 * stay at the end to keep index i aligned in both arrays; btn_main_disc_menu and btn_disc_menu
	 * both send DISC_MENU, and btn_main_info and btn_info both send INFO.
	 */
	int[] resIDs = {
			R.id.btn_main_mute, R.id.btn_main_function, R.id.btn_main_home, R.id.btn_main_info, R.id.btn_main_back, R.id.btn_main_disc_menu, 
			R.id.btn_arrow_enter, 
			R.id.btn_prev, R.id.btn_rew, R.id.btn_ff, R.id.btn_next, R.id.btn_stop, R.id.btn_play, R.id.btn_pause, R.id.btn_repeat, R.id.btn_disc_menu, 
			R.id.btn_popup_title, R.id.btn_info, R.id.btn_red, R.id.btn_green, R.id.btn_yellow, R.id.btn_blue, 
			R.id.btn_sound_effect, R.id.btn_speaker_level, R.id.btn_optical, 
			R.id.btn_num_one, R.id.btn_num_two, R.id.btn_num_three, R.id.btn_num_four, R.id.btn_num_five, R.id.btn_num_six, R.id.btn_num_seven, R.id.btn_num_eight, R.id.btn_num_nine, R.id.btn_num_zero, 
			R.id.btn_sound_control, R.id.btn_trick_play, R.id.btn_num_pad, 
			R.id.btn_key_sound_control, R.id.btn_key_trick_play, R.id.btn_key_num_pad};
	// keyCodes[i] is sent for resIDs[i]; the ids past the end of this array are handled in onClick
	ROAPKeyCode[] keyCodes = {
			ROAPKeyCode.KEYCODE_MUTE, ROAPKeyCode.KEYCODE_FUNCTION, ROAPKeyCode.KEYCODE_HOME, ROAPKeyCode.KEYCODE_INFO, ROAPKeyCode.KEYCODE_BACK, ROAPKeyCode.KEYCODE_DISC_MENU, 
			ROAPKeyCode.KEYCODE_ENTER, 
			ROAPKeyCode.KEYCODE_SKIP_BACKWARD, ROAPKeyCode.KEYCODE_FAST_BACKWARD, ROAPKeyCode.KEYCODE_FAST_FORWARD, ROAPKeyCode.KEYCODE_SKIP_FORWARD, ROAPKeyCode.KEYCODE_STOP, ROAPKeyCode.KEYCODE_PLAY, ROAPKeyCode.KEYCODE_PAUSE, ROAPKeyCode.KEYCODE_REPEAT, ROAPKeyCode.KEYCODE_DISC_MENU, 
			ROAPKeyCode.KEYCODE_POPUP, ROAPKeyCode.KEYCODE_INFO, ROAPKeyCode.KEYCODE_RED, ROAPKeyCode.KEYCODE_GREEN, ROAPKeyCode.KEYCODE_YELLOW, ROAPKeyCode.KEYCODE_BLUE, 
			ROAPKeyCode.KEYCODE_SOUND_EFFECT, ROAPKeyCode.KEYCODE_SPEAKER_LEVEL, ROAPKeyCode.KEYCODE_OPTICAL, 
			ROAPKeyCode.KEYCODE_1, ROAPKeyCode.KEYCODE_2, ROAPKeyCode.KEYCODE_3, ROAPKeyCode.KEYCODE_4, ROAPKeyCode.KEYCODE_5, ROAPKeyCode.KEYCODE_6, ROAPKeyCode.KEYCODE_7, ROAPKeyCode.KEYCODE_8, ROAPKeyCode.KEYCODE_9, ROAPKeyCode.KEYCODE_0
			};

	/**
	 * These seven buttons are looked up outside resIDs because they are wired to onTouch rather
	 * than onClick, so they repeat their key while held.
	 */
	private Button btnArrowLeft;
	private Button btnArrowRight;
	private Button btnArrowUp;
	private Button btnArrowDown;
	private Button btnVolUp;
	private Button btnVolDown;
	private Button btnClear;
	/**
	 * Always gets a click listener, but it is enabled here only outside demo mode and only when
	 * the device reports music ID support.
	 */
	private Button btnMusicID; 

	/**
	 * Stays null unless the HTS type is HTS_3D_SOUND or HTS_SOUND_ZOOM, and gets its click
	 * listener inside initViewHTS rather than in setListenerHTS.
	 */
	private Button btnSoundOpt;

	/**
	 * The three overlay panels are shown and hidden by onClick and openTrickPad; the sound control
	 * panel starts invisible.
	 */
	private FrameLayout layoutSoundControl;
	private LinearLayout layoutTrickPlayPad; 
	private LinearLayout layoutNumPad;
	private FrameLayout layoutHTSRoot;


	@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
		}

	/**
	 * Order matters: setListenerHTS dereferences fields assigned by initViewHTS, and taps rely on
	 * keyCodesMap from setKeyValuesHTS.
	 */
	@Override
		protected void setControlView() {
			initViewHTS();
			setKeyValuesHTS();
			setListenerHTS();
		}

	private void initViewHTS() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addControlView(R.layout.hts_key_control);
		layoutHTSRoot = (FrameLayout) findViewById(R.id.layout_hts_root);
		// The HTS type picks the sound-option panel: HTS_3D_SOUND adds the 3D sound button,
		// HTS_SOUND_ZOOM the sound zoom button, and HTS_NO_SOUND a layout with neither. Any other
		// value adds nothing and leaves btnSoundOpt null.
		switch(this.deviceMan.getHTSType()) {
			case HTS_3D_SOUND:
				// Adding at index getChildCount() puts the panel last, so the FrameLayout draws it
				// above the earlier children; it is attached before findViewById so the lookup
				// below can find its button.
				layoutHTSRoot.addView(inflater.inflate(R.layout.hts_3d_sound, null, false), layoutHTSRoot.getChildCount());
				btnSoundOpt = (Button) findViewById(R.id.btn_3d_sound);
				btnSoundOpt.setOnClickListener(this);
				break;
			case HTS_SOUND_ZOOM:
				layoutHTSRoot.addView(inflater.inflate(R.layout.hts_sound_zooming, null, false), layoutHTSRoot.getChildCount());
				btnSoundOpt = (Button) findViewById(R.id.btn_sound_zoom);
				btnSoundOpt.setOnClickListener(this);
				break;
			case HTS_NO_SOUND:
				layoutHTSRoot.addView(inflater.inflate(R.layout.hts_no_sound, null, false), layoutHTSRoot.getChildCount());
				break;
			default:
				break;
		}
		Log.e("LGMagic", String.valueOf(this.deviceMan.getHTSType()));

		layoutSoundControl = (FrameLayout) findViewById(R.id.layout_hts_sound_control);
		layoutTrickPlayPad = (LinearLayout) findViewById(R.id.layout_hts_key_trick_play);
		layoutNumPad = (LinearLayout) findViewById(R.id.layout_hts_key_numbers);

		btnArrowLeft = (Button) findViewById(R.id.btn_arrow_left);
		btnArrowRight = (Button) findViewById(R.id.btn_arrow_right);
		btnArrowUp = (Button) findViewById(R.id.btn_arrow_up);
		btnArrowDown = (Button) findViewById(R.id.btn_arrow_down);

		btnVolUp = (Button) findViewById(R.id.btn_main_plus);
		btnVolDown = (Button) findViewById(R.id.btn_main_minus);
		btnClear = (Button) findViewById(R.id.btn_num_clear);

		// Each result is cast to Button, so a view under any of these ids that is not a Button
		// throws ClassCastException here.
		for (int i = 0; i <resIDs.length; i++) {
			buttons.add((Button) findViewById(resIDs[i])) ;
		}
		btnMusicID = (Button) findViewById(R.id.btn_music_id);

		// In demo mode the capability check is skipped, so btnMusicID keeps whatever enabled state
		// the layout gives it.
		if (!isDemo) {
			if(deviceMan.getCurDeviceCapability().isSupportMusicID()) {
				btnMusicID.setEnabled(true);
			}
		}

		layoutSoundControl.setVisibility(View.INVISIBLE);
	}

	private void setKeyValuesHTS() {

		// Loops over keyCodes, not resIDs, so only the first 35 ids get entries, and resIDs must
		// be at least as long as keyCodes or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keyCodes.length; i++) {

			keyCodesMap.put(resIDs[i], keyCodes[i]);
		}
	}

	private void setListenerHTS() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setOnClickListener(this);
		}
		// The panel containers get click listeners too, so a tap on a panel's own background
		// reaches onClick, which hides that panel.
		layoutSoundControl.setOnClickListener(this);
		layoutTrickPlayPad.setOnClickListener(this);
		layoutNumPad.setOnClickListener(this);
		btnArrowLeft.setOnTouchListener(this);
		btnArrowRight.setOnTouchListener(this);
		btnArrowUp.setOnTouchListener(this);
		btnArrowDown.setOnTouchListener(this);
		btnVolUp.setOnTouchListener(this);
		btnVolDown.setOnTouchListener(this);
		btnClear.setOnTouchListener(this);
		btnMusicID.setOnClickListener(this);
	}

	/**
	 * Hides the other two overlays first so only the trick play panel is left showing.
	 */
	@Override
	protected void openTrickPad() {
		layoutSoundControl.setVisibility(View.INVISIBLE);
		layoutNumPad.setVisibility(View.INVISIBLE);
		layoutTrickPlayPad.setVisibility(View.VISIBLE);
	}


	@Override
		public void onClick(View v)
		{
			Log.d("LGMagic", "onclick!");
			switch (v.getId())
			{
				case R.id.btn_trick_play:
				HapticEffectManager.hapticEffect();
				layoutTrickPlayPad.setVisibility(View.VISIBLE);
				break;
				case R.id.btn_num_pad:
				HapticEffectManager.hapticEffect();
				layoutNumPad.setVisibility(View.VISIBLE);
				break;
				case R.id.btn_key_num_pad:
				case R.id.layout_hts_key_numbers:
				HapticEffectManager.hapticEffect();
				layoutNumPad.setVisibility(View.INVISIBLE);
				break;

				// Sends the mapped INFO key, then closes the trick play panel.
				case R.id.btn_info:
				deviceMan.sendKeyCode(this.keyCodesMap.get(v.getId()));
				layoutTrickPlayPad.setVisibility(View.INVISIBLE);
				break;
				// There is no break here: these two hide the trick play panel and fall through
				// into default, which sends their mapped DISC_MENU or POPUP key. Cases placed
				// after default still match by their labels, since case order does not affect
				// matching.
				case R.id.btn_disc_menu:
				case R.id.btn_popup_title:
				layoutTrickPlayPad.setVisibility(View.INVISIBLE);
				default:
				// Every click source wired up in this class is either in keyCodesMap or has its
				// own case, so only mapped ids arrive here.
				deviceMan.sendKeyCode(this.keyCodesMap.get(v.getId()));
				break;
				case R.id.btn_music_id:
				// In demo mode a tap does nothing: there is no haptic feedback and MusicIDAct is
				// not started.
				if (!isDemo) {
					HapticEffectManager.hapticEffect();
					startActivity(new Intent(this, MusicIDAct.class));
				}
				break;

				case R.id.btn_key_trick_play:
				case R.id.layout_hts_key_trick_play:
				HapticEffectManager.hapticEffect();
				layoutTrickPlayPad.setVisibility(View.INVISIBLE);
				break;
				case R.id.layout_hts_sound_control:
				case R.id.btn_key_sound_control:
				HapticEffectManager.hapticEffect();
				layoutSoundControl.setVisibility(View.INVISIBLE);
				break;
				// Reachable only when the HTS_3D_SOUND panel was added; it sends its own key
				// rather than a mapped one and closes the sound control overlay.
				case R.id.btn_3d_sound:
				deviceMan.sendKeyCode(ROAPKeyCode.KEYCODE_3D_SOUND);
				layoutSoundControl.setVisibility(View.INVISIBLE);
				break;
				case R.id.btn_sound_control:
				HapticEffectManager.hapticEffect();
				layoutSoundControl.setVisibility(View.VISIBLE);
				Log.d("LGMagic", "should be visible!");
				break;
				// Reachable only when the HTS_SOUND_ZOOM panel was added; it works the same way as
				// the 3D sound button but sends the zooming key.
				case R.id.btn_sound_zoom:
				deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_3D_SOUND_ZOOMING);
				layoutSoundControl.setVisibility(View.INVISIBLE);
				break;
			}
		}

	@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Down starts a repeating key and up or cancel stops it. Other actions are ignored.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {

					case R.id.btn_main_plus:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_UP);			
					break;
					case R.id.btn_main_minus:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_DOWN);			
					break;
					case R.id.btn_arrow_up:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_UP);			
					break;
					case R.id.btn_arrow_left:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_LEFT);			
					break;
					case R.id.btn_arrow_right:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_RIGHT);			
					break;
					case R.id.btn_arrow_down:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_DOWN);			
					break;
					case R.id.btn_num_clear:
					this.deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_CLEAR);			
					break;
				}
				break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
				switch (v.getId()) {

					case R.id.btn_main_plus:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_UP);
					break;
					case R.id.btn_main_minus:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_DOWN);
					break;
					case R.id.btn_arrow_up:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_UP);
					break;
					case R.id.btn_arrow_left:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_LEFT);
					break;
					case R.id.btn_arrow_right:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_RIGHT);
					break;
					case R.id.btn_arrow_down:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_DOWN);
					break;
					case R.id.btn_num_clear:
					this.deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_CLEAR);
					break;
				}
			}
			// Returning false does not consume the event, so the button's own touch handling still
			// runs.
			return false;
		}

}
