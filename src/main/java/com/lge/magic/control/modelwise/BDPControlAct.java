/*
 * Builds a remote-control screen on top of ControlAct: it inflates a key layout, pairs each button
 * id with a ROAP key code by array position, and sends that code through the shared deviceMan when
 * the button is clicked. Arrow buttons work by touch instead, starting a continuous key on press
 * and stopping it on release or cancel. The trick-play and number pads are shown and hidden by
 * their own buttons. The music-ID button opens MusicIDAct instead of sending a key. setControlView
 * runs view lookup, key mapping and listener wiring in that order, because the wiring walks the
 * buttons list that the lookup fills.
 */
package com.lge.magic.control.modelwise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.contents.MusicIDAct;
import com.lge.magic.control.common.ControlAct;
import com.lge.magic.control.common.HapticEffectManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click and touch listener, so onClick and onTouch tell the views apart by id.
 */
public class BDPControlAct extends ControlAct implements View.OnClickListener, View.OnTouchListener {
	// Define Variables----------------------------
	// View components.
	private ArrayList<Button> buttons = new ArrayList<Button>();
	private LinearLayout layoutNumPad;
	private LinearLayout layoutTrickPlayPad;
	private Button btnArrowLeft;
	private Button btnArrowRight;
	private Button btnArrowUp;
	private Button btnArrowDown;
	private Button btnMusicID;

	// KeyValues.
	private HashMap<Integer, ROAPKeyCode> keyCodesMap = new HashMap<Integer, ROAPCommand.ROAPKeyCode>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setControlView() {
		// Views must be looked up before setListenerBDP runs, or the buttons list and pad layouts
		// would still be empty or null when listeners are attached.
		initViewBDP();
		setKeyValuesBDP();
		setListenerBDP();
	}

	private void initViewBDP() {
		addControlView(R.layout.bdp_key_control);

		for (int i = 0; i < resIDs.length; i++) {
			buttons.add((Button) findViewById(resIDs[i]));
		}

		layoutTrickPlayPad = (LinearLayout) findViewById(R.id.layout_bdp_key_trick_play);
		layoutNumPad = (LinearLayout) findViewById(R.id.layout_bdp_key_numbers);
		
		btnArrowLeft = (Button) findViewById(R.id.btn_arrow_left);
		btnArrowRight = (Button) findViewById(R.id.btn_arrow_right);
		btnArrowUp = (Button) findViewById(R.id.btn_arrow_up);
		btnArrowDown = (Button) findViewById(R.id.btn_arrow_down);
		
		btnMusicID = (Button) findViewById(R.id.btn_music_id);
		// In demo mode the button stays enabled and the device capability is never queried,
		// because of short-circuit evaluation; otherwise the button is disabled when the current
		// device reports no music-ID support.
		if (!isDemo && !deviceMan.getCurDeviceCapability().isSupportMusicID()) {
			btnMusicID.setEnabled(false);
		}
	}

	/**
	 * Order matters twice here: index i pairs with keyCodes[i], and every id is looked up and
	 * given a click listener. The last four ids lie past the end of keyCodes.
	 */
	int[] resIDs = { //
			R.id.btn_main_home, //
			R.id.btn_main_info, //
			R.id.btn_main_back, //
			R.id.btn_main_disc_menu, //
			R.id.btn_arrow_enter, //
			R.id.btn_prev, //
			R.id.btn_rew, //
			R.id.btn_ff, //
			R.id.btn_next, //
			R.id.btn_stop, //
			R.id.btn_play, //
			R.id.btn_pause, //
			R.id.btn_repeat, //
			R.id.btn_disc_menu, //
			R.id.btn_popup_title, //
			R.id.btn_info, //
			R.id.btn_music_id, //
			R.id.btn_red, //
			R.id.btn_green, //
			R.id.btn_yellow, //
			R.id.btn_blue, //
			R.id.btn_num_one, //
			R.id.btn_num_two, //
			R.id.btn_num_three, //
			R.id.btn_num_four, //
			R.id.btn_num_five, //
			R.id.btn_num_six, //
			R.id.btn_num_seven, //
			R.id.btn_num_eight, //
			R.id.btn_num_nine, //
			R.id.btn_num_zero, //
			R.id.btn_trick_play, //
			R.id.btn_num_pad, //
			R.id.btn_key_trick_play, //
			R.id.btn_key_num_pad
	};

	private void setKeyValuesBDP() {
		// Loops over keyCodes rather than resIDs because keyCodes is shorter (31 against 35);
		// bounding the loop by resIDs would index past its end.
		for (int i = 0; i < keyCodes.length; i++) {
			keyCodesMap.put(resIDs[i], keyCodes[i]);
		}
	}

	/**
	 * Parallel to resIDs, so inserting or removing an entry here without the same change there
	 * shifts every later button onto the wrong key.
	 */
	ROAPKeyCode[] keyCodes = { //
			ROAPKeyCode.KEYCODE_HOME, // R.id.btn_main_home
			ROAPKeyCode.KEYCODE_INFO, // R.id.btn_main_info
			ROAPKeyCode.KEYCODE_BACK, // R.id.btn_main_back
			ROAPKeyCode.KEYCODE_DISC_MENU, // R.id.btn_main_disc_menu
			ROAPKeyCode.KEYCODE_ENTER, // R.id.btn_arrow_enter
			ROAPKeyCode.KEYCODE_SKIP_BACKWARD, // R.id.btn_prev
			ROAPKeyCode.KEYCODE_FAST_BACKWARD, // R.id.btn_rew
			ROAPKeyCode.KEYCODE_FAST_FORWARD, // R.id.btn_ff
			ROAPKeyCode.KEYCODE_SKIP_FORWARD, // R.id.btn_next
			ROAPKeyCode.KEYCODE_STOP, // R.id.btn_stop
			ROAPKeyCode.KEYCODE_PLAY, // R.id.btn_play
			ROAPKeyCode.KEYCODE_PAUSE, // R.id.btn_pause
			ROAPKeyCode.KEYCODE_REPEAT, // R.id.btn_repeat
			ROAPKeyCode.KEYCODE_DISC_MENU, // R.id.btn_disc_menu
			ROAPKeyCode.KEYCODE_POPUP, // R.id.btn_popup_title
			ROAPKeyCode.KEYCODE_INFO, // R.id.btn_info
			ROAPKeyCode.KEYCODE_BGM, // R.id.btn_music_id
			ROAPKeyCode.KEYCODE_RED, // R.id.btn_red
			ROAPKeyCode.KEYCODE_GREEN, // R.id.btn_green
			ROAPKeyCode.KEYCODE_YELLOW, // R.id.btn_yellow
			ROAPKeyCode.KEYCODE_BLUE, // R.id.btn_blue
			ROAPKeyCode.KEYCODE_1, // R.id.btn_num_one
			ROAPKeyCode.KEYCODE_2, // R.id.btn_num_two
			ROAPKeyCode.KEYCODE_3, // R.id.btn_num_three
			ROAPKeyCode.KEYCODE_4, // R.id.btn_num_four
			ROAPKeyCode.KEYCODE_5, // R.id.btn_num_five
			ROAPKeyCode.KEYCODE_6, // R.id.btn_num_six
			ROAPKeyCode.KEYCODE_7, // R.id.btn_num_seven
			ROAPKeyCode.KEYCODE_8, // R.id.btn_num_eight
			ROAPKeyCode.KEYCODE_9, // R.id.btn_num_nine
			ROAPKeyCode.KEYCODE_0 // R.id.btn_num_zero
	};

	private void setListenerBDP() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setOnClickListener(this);
		}

		// A click on an open pad's own background closes it; see the layout cases in onClick.
		layoutTrickPlayPad.setOnClickListener(this);
		layoutNumPad.setOnClickListener(this);
		
		// The arrows get touch listeners rather than click listeners, so that a held press can run
		// as a continuous key.
		btnArrowLeft.setOnTouchListener(this);
		btnArrowRight.setOnTouchListener(this);
		btnArrowUp.setOnTouchListener(this);
		btnArrowDown.setOnTouchListener(this);
	}

	@Override
	protected void openTrickPad() {
		// Shows the trick-play pad and hides the number pad, so the two pads are never both
		// visible after this call.
		layoutNumPad.setVisibility(View.INVISIBLE);
		layoutTrickPlayPad.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_trick_play:
			HapticEffectManager.hapticEffect();
			layoutTrickPlayPad.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_num_pad:
			HapticEffectManager.hapticEffect();
			layoutNumPad.setVisibility(View.VISIBLE);
			break;
		case R.id.layout_bdp_key_trick_play:
		case R.id.btn_key_trick_play:
			HapticEffectManager.hapticEffect();
			layoutTrickPlayPad.setVisibility(View.INVISIBLE);
			break;
		case R.id.layout_bdp_key_numbers:
		case R.id.btn_key_num_pad:
			HapticEffectManager.hapticEffect();
			layoutNumPad.setVisibility(View.INVISIBLE);
			break;
		// These three ids close the trick-play pad and then fall through to default, so they still
		// send their mapped key.
		case R.id.btn_info:
		case R.id.btn_disc_menu:
		case R.id.btn_popup_title:
			layoutTrickPlayPad.setVisibility(View.INVISIBLE);
		default:
			Log.d("LGMagic", "id: " + v.getId());
			// The key code is looked up by the clicked view's id in keyCodesMap.
			deviceMan.sendKeyCode(keyCodesMap.get(v.getId()));
			break;
		// Although it is placed after default, a switch still matches this case by id. In demo
		// mode the click does nothing.
		case R.id.btn_music_id:
			if (!isDemo) {
				HapticEffectManager.hapticEffect();
				startActivity(new Intent(this, MusicIDAct.class));
			}
			break;
		}
	}
	// end of onClick

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch(v.getId()) {
			case R.id.btn_arrow_up:
				deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_UP);
				break;
			case R.id.btn_arrow_left:
				deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_LEFT);
				break;
			case R.id.btn_arrow_right:
				deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_RIGHT);
				break;
			case R.id.btn_arrow_down:
				deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_DOWN);
				break;
			}
			break;
		// Cancel is treated like release, so a gesture taken over by a parent view still stops the
		// continuous key that ACTION_DOWN started.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			switch(v.getId()) {
			case R.id.btn_arrow_up:
				deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_UP);
				break;
			case R.id.btn_arrow_left:
				deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_LEFT);
				break;
			case R.id.btn_arrow_right:
				deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_RIGHT);
				break;
			case R.id.btn_arrow_down:
				deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_DOWN);
				break;
			}
			break;
		}
		// Returning false leaves the event to the button's own touch handling, such as its pressed
		// state.
		return false;
	}
	// end of onTouch
}
