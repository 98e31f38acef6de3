/*
 * Builds the remote-control screen for STU devices: it inflates the key layout, hides or swaps key
 * groups according to the device's reported capabilities, maps tap ids to key codes and sends them
 * through deviceMan. setControlView runs view lookup, map building and listener wiring in that
 * order, and the last two depend on fields set by the first. Taps go to onClick, which toggles the
 * trick play panel, opens the touch pad or game pad screen, or sends the mapped key. The four
 * arrow buttons go to onTouch and repeat their key while held.
 */
package com.lge.magic.control.modelwise;

import static com.lge.magic.control.common.Define.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.control.common.ControlAct;
import com.lge.magic.control.common.HapticEffectManager;

import java.util.ArrayList;
import java.util.HashMap;

public class STUControlAct extends ControlAct implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Holds the views for resIDs in the same order; each gets this activity as its click listener.
	 */
	private ArrayList<Button> buttons = new ArrayList<>();
	private HashMap<Integer, ROAPKeyCode> keyCodesMap = new HashMap<>();


	/**
	 * There are 23 ids against 19 key codes, so trick play, its hide key, touch pad and game pad
	 * come last with no map entry. The united keys reuse the plain keys' codes: scanwithskip_rew
	 * sends FAST_BACKWARD just as btn_rew does, and playwithpause sends PLAY.
	 */
	int[] resIDs = {
			R.id.btn_main_home, R.id.btn_main_info, R.id.btn_main_back, 
			R.id.btn_arrow_enter, 
			R.id.btn_prev, R.id.btn_rew, R.id.btn_ff, R.id.btn_next, R.id.btn_stop, R.id.btn_play, R.id.btn_pause,
			R.id.btn_red, R.id.btn_green, R.id.btn_yellow, R.id.btn_blue, 
			R.id.btn_scanwithskip_rew, R.id.btn_scanwithskip_ff, R.id.btn_stop_united, R.id.btn_playwithpause, 
			R.id.btn_trick_play, R.id.btn_key_trick_play, 
			R.id.btn_touch_pad, R.id.btn_game_pad};

	// keyCodes[i] is sent for resIDs[i]; the ids past the end of this array are handled in onClick
	ROAPKeyCode[] keyCodes = {
			ROAPKeyCode.KEYCODE_HOME, ROAPKeyCode.KEYCODE_INFO, ROAPKeyCode.KEYCODE_BACK, 
			ROAPKeyCode.KEYCODE_ENTER, 
			ROAPKeyCode.KEYCODE_SKIP_BACKWARD, ROAPKeyCode.KEYCODE_FAST_BACKWARD, ROAPKeyCode.KEYCODE_FAST_FORWARD, ROAPKeyCode.KEYCODE_SKIP_FORWARD, ROAPKeyCode.KEYCODE_STOP, ROAPKeyCode.KEYCODE_PLAY, ROAPKeyCode.KEYCODE_PAUSE,
			ROAPKeyCode.KEYCODE_RED, ROAPKeyCode.KEYCODE_GREEN, ROAPKeyCode.KEYCODE_YELLOW, ROAPKeyCode.KEYCODE_BLUE, 
			ROAPKeyCode.KEYCODE_FAST_BACKWARD, ROAPKeyCode.KEYCODE_FAST_FORWARD, ROAPKeyCode.KEYCODE_STOP, ROAPKeyCode.KEYCODE_PLAY
	};

	private Button btnArrowLeft;
	private Button btnArrowRight;
	private Button btnArrowUp;
	private Button btnArrowDown;

	/**
	 * Either button may be hidden by initViewSTU when the device lacks touch move or game pad
	 * support.
	 */
	private Button btnTouchpad;
	private Button btnGamepad;

	private LinearLayout layoutTrickPlayPad;
	/**
	 * This row holds the touch pad and game pad buttons and is hidden as a whole when neither is
	 * supported.
	 */
	private LinearLayout layoutPads;


	@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
		}

	@Override
		protected void setControlView() {
			initViewSTU();
			setKeyValuesSTU();
			setListenerSTU();
		}

	private void initViewSTU() {
		addControlView(R.layout.stu_key_control);

		for (int i = 0; i <resIDs.length; i++) {
			buttons.add((Button) findViewById(resIDs[i])) ;
		}

		layoutPads = (LinearLayout) findViewById(R.id.layout_bottom_pads);
		layoutTrickPlayPad = (LinearLayout) findViewById(R.id.layout_stu_key_trick_play);

		btnArrowLeft = (Button) findViewById(R.id.btn_arrow_left);
		btnArrowRight = (Button) findViewById(R.id.btn_arrow_right);
		btnArrowUp = (Button) findViewById(R.id.btn_arrow_up);
		btnArrowDown = (Button) findViewById(R.id.btn_arrow_down);

		btnTouchpad = (Button) findViewById(R.id.btn_touch_pad);
		btnGamepad = (Button) findViewById(R.id.btn_game_pad);

		// Capability checks run only outside demo mode; in demo mode every pad and key group keeps
		// the visibility the layout gives it.
		if (!isDemo) {
			// Three outcomes: with neither feature the whole pad row goes, with one missing only
			// its button goes, and with both present nothing changes.
			if (!deviceMan.getCurDeviceCapability().isSupportTouchMove() 
					&& !deviceMan.getCurDeviceCapability().isSupportGamePad()){
				layoutPads.setVisibility(View.GONE);
			} else if(!deviceMan.getCurDeviceCapability().isSupportTouchMove()) {
				btnTouchpad.setVisibility(View.GONE);
			} else if(!deviceMan.getCurDeviceCapability().isSupportGamePad()) {
				btnGamepad.setVisibility(View.GONE);
			}

			// With scan-with-skip support the divided upper key set is swapped for the united one,
			// whose combined buttons reuse the plain fast and stop codes.
			if (deviceMan.getCurDeviceCapability().isSupportScanWithSkip()) {
				LinearLayout layoutUpDevided = (LinearLayout) findViewById(R.id.stu_keyset_up_divided);
				layoutUpDevided.setVisibility(View.GONE);

				LinearLayout layoutUpUnited = (LinearLayout) findViewById(R.id.stu_keyset_up_united);
				layoutUpUnited.setVisibility(View.VISIBLE);
			}
			// With play-with-pause support the lower key set is swapped the same way.
			if (deviceMan.getCurDeviceCapability().isSupportPlayWithPause()) {
				LinearLayout layoutDownDevided = (LinearLayout) findViewById(R.id.stu_keyset_down_divided);
				layoutDownDevided.setVisibility(View.GONE);

				LinearLayout layoutDownUnited = (LinearLayout) findViewById(R.id.stu_keyset_down_united);
				layoutDownUnited.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setKeyValuesSTU() {

		// Iterates keyCodes, so only the first 19 ids are mapped, and resIDs must not be shorter
		// than keyCodes.
		for (int i = 0; i < keyCodes.length; i++) {
			keyCodesMap.put(resIDs[i], keyCodes[i]);
		}
	}

	private void setListenerSTU() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setOnClickListener(this);
		}
		// Tapping the trick play panel's own background hides it through onClick.
		layoutTrickPlayPad.setOnClickListener(this);
		btnTouchpad.setOnClickListener(this);
		btnGamepad.setOnClickListener(this);
		btnArrowLeft.setOnTouchListener(this);
		btnArrowRight.setOnTouchListener(this);
		btnArrowUp.setOnTouchListener(this);
		btnArrowDown.setOnTouchListener(this);
	}

	@Override
	protected void openTrickPad() {
		// Unlike the home theater screen, there are no other overlays to hide here.
		layoutTrickPlayPad.setVisibility(View.VISIBLE);
	}

	@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_trick_play :
				HapticEffectManager.hapticEffect();
				layoutTrickPlayPad.setVisibility(View.VISIBLE);
				break;
				case R.id.btn_key_trick_play:
				case R.id.layout_stu_key_trick_play:
				HapticEffectManager.hapticEffect();
				layoutTrickPlayPad.setVisibility(View.INVISIBLE);
				break;
				case R.id.btn_touch_pad:
				HapticEffectManager.hapticEffect();
				Intent touchIntent = new Intent(this, TouchPadAct.class);
				// The pad screen gets the demo flag under the key DEMO_MODE, so the receiving side
				// must read the same key.
				touchIntent.putExtra(DEMO_MODE, isDemo);
				startActivity(touchIntent);
				break;
				case R.id.btn_game_pad:
				HapticEffectManager.hapticEffect();
				Intent gameIntent = new Intent(this, GamePadAct.class);
				gameIntent.putExtra(DEMO_MODE, isDemo);
				startActivity(gameIntent);
				break;
				// Reached only by the 19 mapped ids, because every other click source in this
				// class has its own case.
				default :
				deviceMan.sendKeyCode(this.keyCodesMap.get(v.getId()));
			}
		}

	@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Down starts a repeating arrow key and up or cancel stops it. Other actions are ignored.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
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
				}
				break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
				switch (v.getId()) {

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
				}
			}
			// Returning false does not consume the event, so the arrow button's own touch handling
			// still runs.
			return false;
		}

}
