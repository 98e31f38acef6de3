/*
 * Drives one remote-control screen. It inflates a key layout into the base control screen, binds
 * most buttons to remote key codes, and forwards taps and holds to deviceMan. setControlView first
 * builds the views, then fills an id-to-key map from two parallel arrays, then attaches listeners.
 * A tap sends one key code, shows or hides one of three overlay panels (TV control, trick play,
 * number pad), or opens the music-ID screen. Arrow, volume and channel buttons use touch events
 * instead, starting and stopping a repeating key.
 */
package com.lge.magic.control.modelwise;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.contents.MusicIDAct;
import com.lge.magic.control.common.ControlAct;
import com.lge.magic.control.common.HapticEffectManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as both the click and the touch listener for its own views, so each handler dispatches on
 * the view id.
 */
public class HRControlAct extends ControlAct implements OnClickListener, OnTouchListener {
    
    /**
     * Holds the button for each entry of resIDs, in the same order, so buttons.get(i) is the view
     * for resIDs[i].
     */
    private ArrayList<Button> buttons = new ArrayList<Button>();
    private LinearLayout layoutTVControl;
    private LinearLayout layoutTrickPlayPad;
    private LinearLayout layoutNumPad;
    private Button btnArrowLeft;
    private Button btnArrowRight;
    private Button btnArrowUp;
    private Button btnArrowDown;
    private Button btnVolUp;
    private Button btnVolDown;
    private Button btnChUp;
    private Button btnChDown;
    private Button btnClear;
    
    /**
     * Filled in setKeyValuesHR. Ids past the first 38 of resIDs get no entry, and onClick handles
     * each of those in its own case before any map lookup.
     */
    private HashMap<Integer, ROAPKeyCode> keyCodesMap = new HashMap<Integer, ROAPKeyCode>();
    
    /**
     * Parallel to keyCodes: entry i of the first 38 pairs with keyCodes[i], for example index 4
     * btn_arrow_enter with KEYCODE_ENTER. The last six ids are panel toggles with no key.
     * Inserting into one array without the other shifts every later pair.
     */
    int[] resIDs = {R.id.btn_main_home, R.id.btn_main_info, R.id.btn_main_back, R.id.btn_main_disc_menu, R.id.btn_arrow_enter,
                    R.id.btn_prev, R.id.btn_rew, R.id.btn_ff, R.id.btn_next, R.id.btn_stop, R.id.btn_play, R.id.btn_pause,
                    R.id.btn_repeat, R.id.btn_disc_menu, R.id.btn_popup_title, R.id.btn_info, R.id.btn_music_id,
                    R.id.btn_red, R.id.btn_green, R.id.btn_yellow, R.id.btn_blue, R.id.btn_guide, R.id.btn_ch_list,
                    R.id.btn_rec, R.id.btn_timer_rec, R.id.btn_exit, R.id.btn_subtitle, R.id.btn_text,
                    R.id.btn_num_one, R.id.btn_num_two, R.id.btn_num_three, R.id.btn_num_four,
                    R.id.btn_num_five, R.id.btn_num_six, R.id.btn_num_seven, R.id.btn_num_eight,
                    R.id.btn_num_nine, R.id.btn_num_zero, R.id.btn_tv_control, R.id.btn_trick_play,
                    R.id.btn_num_pad, R.id.btn_key_tv_control, R.id.btn_key_trick_play, R.id.btn_key_num_pad};
    
    /**
     * Holds 38 codes with repeats: KEYCODE_INFO sits at indices 1 and 15, and KEYCODE_DISC_MENU at
     * 3 and 13. So btn_main_info and btn_info send the same key, as do btn_main_disc_menu and
     * btn_disc_menu.
     */
    ROAPKeyCode[] keyCodes = {ROAPKeyCode.KEYCODE_HOME, ROAPKeyCode.KEYCODE_INFO, ROAPKeyCode.KEYCODE_BACK, ROAPKeyCode.KEYCODE_DISC_MENU, ROAPKeyCode.KEYCODE_ENTER,
                              ROAPKeyCode.KEYCODE_SKIP_BACKWARD, ROAPKeyCode.KEYCODE_FAST_BACKWARD, ROAPKeyCode.KEYCODE_FAST_FORWARD, ROAPKeyCode.KEYCODE_SKIP_FORWARD, ROAPKeyCode.KEYCODE_STOP, ROAPKeyCode.KEYCODE_PLAY, ROAPKeyCode.KEYCODE_PAUSE,
                              ROAPKeyCode.KEYCODE_REPEAT, ROAPKeyCode.KEYCODE_DISC_MENU, ROAPKeyCode.KEYCODE_POPUP, ROAPKeyCode.KEYCODE_INFO, ROAPKeyCode.KEYCODE_BGM,
                              ROAPKeyCode.KEYCODE_RED, ROAPKeyCode.KEYCODE_GREEN, ROAPKeyCode.KEYCODE_YELLOW, ROAPKeyCode.KEYCODE_BLUE, ROAPKeyCode.KEYCODE_GUIDE, ROAPKeyCode.KEYCODE_PROGRAM_LIST,
                              ROAPKeyCode.KEYCODE_RECORD, ROAPKeyCode.KEYCODE_TIMER_REC, ROAPKeyCode.KEYCODE_EXIT, ROAPKeyCode.KEYCODE_SUBTITLE, ROAPKeyCode.KEYCODE_TEXT,
                              ROAPKeyCode.KEYCODE_1, ROAPKeyCode.KEYCODE_2, ROAPKeyCode.KEYCODE_3, ROAPKeyCode.KEYCODE_4, ROAPKeyCode.KEYCODE_5,
                              ROAPKeyCode.KEYCODE_6, ROAPKeyCode.KEYCODE_7, ROAPKeyCode.KEYCODE_8, ROAPKeyCode.KEYCODE_9, ROAPKeyCode.KEYCODE_0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setControlView() {
        initViewHR();
        setKeyValuesHR();
        setListenerHR();
    }
    
    private void initViewHR() {
        addControlView(R.layout.hr_key_control);
        
        // Keeps resIDs order, which setListenerHR relies on only for coverage, not for position.
        for(int i=0 ; i<resIDs.length; i++) {
            buttons.add((Button)findViewById(resIDs[i]));
        }
        
        layoutTVControl = (LinearLayout)findViewById(R.id.layout_hr_tv_control);
        layoutTrickPlayPad = (LinearLayout)findViewById(R.id.layout_hr_key_trick_play);
        layoutNumPad = (LinearLayout)findViewById(R.id.layout_hts_key_numbers);
        
        btnArrowLeft = (Button)findViewById(R.id.btn_arrow_left);
        btnArrowRight = (Button)findViewById(R.id.btn_arrow_right);
        btnArrowUp = (Button)findViewById(R.id.btn_arrow_up);
        btnArrowDown = (Button)findViewById(R.id.btn_arrow_down);
        
        btnVolUp = (Button)findViewById(R.id.btn_main_plus);
        btnVolDown = (Button)findViewById(R.id.btn_main_minus);
        btnChUp = (Button)findViewById(R.id.btn_main_ch_up);
        btnChDown = (Button)findViewById(R.id.btn_main_ch_down);

        // The clear key is shown dimmed with no label and is given no listener below.
        btnClear = (Button)findViewById(R.id.btn_num_clear);
        btnClear.setBackgroundResource(R.drawable.btn_num_dim);
        btnClear.setText("");
    }
    
    // Only the first keyCodes.length ids send a key; the rest toggle panels.
    private void setKeyValuesHR() {
        // Pairs resIDs[i] with keyCodes[i] for i from 0 to 37; the loop bound is keyCodes.length,
        // so the six trailing ids are skipped.
        for(int i=0 ; i<keyCodes.length ; i++) {
            keyCodesMap.put(resIDs[i], keyCodes[i]);
        }
    }
    
    private void setListenerHR() {
        // Each of the 44 buttons gets a click listener, including the panel toggles that have no
        // key code.
        for(int i=0 ; i<buttons.size() ; i++) {
            buttons.get(i).setOnClickListener(this);
        }
        
        // The panel layouts are clickable so that a tap on an open panel's own background closes
        // it in onClick.
        layoutTVControl.setOnClickListener(this);
        layoutTrickPlayPad.setOnClickListener(this);
        layoutNumPad.setOnClickListener(this);
        
        // Held keys use touch rather than click so that pressing and releasing can bracket a
        // repeat. These eight buttons are not in resIDs.
        btnArrowLeft.setOnTouchListener(this);
        btnArrowRight.setOnTouchListener(this);
        btnArrowUp.setOnTouchListener(this);
        btnArrowDown.setOnTouchListener(this);
        
        btnVolUp.setOnTouchListener(this);
        btnVolDown.setOnTouchListener(this);
        btnChUp.setOnTouchListener(this);
        btnChDown.setOnTouchListener(this);
    }

    @Override
    protected void openTrickPad() {
        layoutNumPad.setVisibility(View.INVISIBLE);
        layoutTVControl.setVisibility(View.INVISIBLE);
        layoutTrickPlayPad.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onClick(View view) {
        // The default branch sends the mapped code for any id without its own case, for example
        // btn_main_home sends KEYCODE_HOME. Cases placed after default still match their ids,
        // because switch order does not affect matching.
        switch(view.getId()) {
        case R.id.btn_trick_play:
        	HapticEffectManager.hapticEffect();
            // Opening a panel from its button does not hide the other panels; only openTrickPad
            // hides them.
            layoutTrickPlayPad.setVisibility(View.VISIBLE);
            break;
            
        case R.id.btn_num_pad:
        	HapticEffectManager.hapticEffect();
            layoutNumPad.setVisibility(View.VISIBLE);
            break;
            
        // Falls through on purpose: hide the open panels, then send the key.
        case R.id.btn_guide:
        case R.id.btn_ch_list:
        case R.id.btn_rec:
        case R.id.btn_timer_rec:
        case R.id.btn_text:
            layoutTVControl.setVisibility(View.INVISIBLE);
        // These three enter here and hide only the trick-play panel. btn_main_info is not listed,
        // so it goes straight to default and sends KEYCODE_INFO without hiding anything.
        case R.id.btn_info:
        case R.id.btn_disc_menu:
        case R.id.btn_popup_title:
            layoutTrickPlayPad.setVisibility(View.INVISIBLE);
        default:
            deviceMan.sendKeyCode(keyCodesMap.get(view.getId()));
            break;
            
        case R.id.btn_tv_control:
        	HapticEffectManager.hapticEffect();
            layoutTVControl.setVisibility(View.VISIBLE);
            break;
            
        case R.id.btn_key_tv_control:
        // Both the closing key and a tap on the panel background land here; the same pairing is
        // used for the other two panels below.
        case R.id.layout_hr_tv_control:
        	HapticEffectManager.hapticEffect();
            layoutTVControl.setVisibility(View.INVISIBLE);
            break;
            
        case R.id.btn_key_trick_play:
        case R.id.layout_hr_key_trick_play:
        	HapticEffectManager.hapticEffect();
            layoutTrickPlayPad.setVisibility(View.INVISIBLE);
            break;
    
        case R.id.btn_key_num_pad:
        case R.id.layout_hts_key_numbers:
        	HapticEffectManager.hapticEffect();
            layoutNumPad.setVisibility(View.INVISIBLE);
            break;
            
        case R.id.btn_music_id:
            // This id is handled only in this case, so its KEYCODE_BGM map entry is not sent on a
            // tap. While isDemo is true the tap does nothing at all.
            if(!isDemo) {
            	HapticEffectManager.hapticEffect();
            	startActivity(new Intent(this, MusicIDAct.class));
            }
            break;
        }
    }

    /**
     * Only the eight arrow, volume and channel buttons register this listener. Each id uses one
     * fixed key code for both its start and its stop call.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN starts the repeat and UP or CANCEL stops it, using the same key code for each button.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            switch (v.getId()) {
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
                
            case R.id.btn_main_plus:
                    deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_UP);
                
                break;
            case R.id.btn_main_minus:
                    deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_DOWN);
                
                break;
            case R.id.btn_main_ch_up:
                    deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_CHANNEL_UP);
                break;
            case R.id.btn_main_ch_down:
                    deviceMan.startContinuousKey(ROAPKeyCode.KEYCODE_CHANNEL_DOWN);
                break;
                }
            break;
        // CANCEL is treated like UP, so a touch taken away from the button, for example by a
        // parent view, still stops the repeat.
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            switch (v.getId()) {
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
                
            case R.id.btn_main_plus:
                    deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_UP);
                
                break;
            case R.id.btn_main_minus:
                    deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_VOLUME_DOWN);
                break;
            case R.id.btn_main_ch_up:
                    deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_CHANNEL_UP);
                break;
            case R.id.btn_main_ch_down:
                    deviceMan.stopContinuousKey(ROAPKeyCode.KEYCODE_CHANNEL_DOWN);
                break;
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling, such as
        // its pressed state, still runs.
        return false;
    }
}
