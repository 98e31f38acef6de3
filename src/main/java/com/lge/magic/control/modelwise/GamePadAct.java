/*
 * Runs a game-pad screen that sends ROAP key codes through a DeviceManager: eight buttons send one
 * key per click, and a jog image turns drag gestures into held arrow keys. onTouch records where a
 * press starts, determineDirection reduces each move to left, right, up, down or center, and
 * changeJogDirection stops the previous continuous key, starts the new one and shifts the jog
 * image and arrow highlights to match. Release or cancel returns the jog to center and restores
 * the arrow backgrounds. A separate button swaps this screen for TouchPadAct and passes the demo
 * flag along.
 */
package com.lge.magic.control.modelwise;

import static com.lge.magic.control.common.Define.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.common.HapticEffectManager;

import java.util.ArrayList;
import java.util.HashMap;

public class GamePadAct extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	// Define Variables----------------------------
	private DeviceManager deviceMan;

	/**
	 * These are pixel offsets used to slide the jog image. The field values (25, 50, 47) apply
	 * unless initView picks density-specific ones.
	 */
	private int PADDING = 25;
	private int PADDING_TWICE = PADDING * 2;
	private int PADDING_DOWN = PADDING + 22;

	// View components.
	private ArrayList<Button> buttons = new ArrayList<Button>();
	private HashMap<Integer, ROAPKeyCode> keyCodesMap = new HashMap<Integer, ROAPKeyCode>();
	private ImageView imgJog;
	private Button btnToTouchPad;

	private boolean isDemo = false;

	// KeyValues.
	int[] resIDs = { //
	R.id.btn_game_left, R.id.btn_game_right, R.id.btn_game_up,
			R.id.btn_game_down, R.id.btn_game_red, R.id.btn_game_blue,
			R.id.btn_game_yellow, R.id.btn_game_green

	};

	ROAPKeyCode[] keyCodes = { //
	ROAPKeyCode.KEYCODE_LEFT, ROAPKeyCode.KEYCODE_RIGHT, //
			ROAPKeyCode.KEYCODE_UP, ROAPKeyCode.KEYCODE_DOWN, //
			ROAPKeyCode.KEYCODE_RED, ROAPKeyCode.KEYCODE_BLUE, //
			ROAPKeyCode.KEYCODE_YELLOW, ROAPKeyCode.KEYCODE_GREEN

	};

	private static final int DIR_LEFT = 0;
	private static final int DIR_RIGHT = 1;
	private static final int DIR_UP = 2;
	private static final int DIR_DOWN = 3;
	private static final int DIR_CENTER = 4;
	/**
	 * Holds the touch point of the last ACTION_DOWN on the jog; each move is measured from this
	 * point.
	 */
	private int downX, downY;
	/**
	 * Holds the direction last applied. onTouch compares against it so that the key is restarted
	 * only when the direction changes.
	 */
	private int curDir = DIR_CENTER;
	/**
	 * Holds the key started by startContinuousKey. It is stopped before any new direction is
	 * applied.
	 */
	private ROAPKeyCode curKeyCode = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamepad);

		// The demo flag arrives as an intent extra defaulting to false, and it is forwarded when
		// switching to the touch pad.
		isDemo = getIntent().getBooleanExtra(DEMO_MODE, false);

		deviceMan = DeviceManager.getInstance(this, null);

		initView();
		setKeyValues();
		setListener();
	}

	@Override
	public void onClick(View v) {
		HapticEffectManager.hapticEffect();
		deviceMan.sendKeyCode(keyCodesMap.get(v.getId()));
	}

	private void initView() {

		// Integer division makes 25 / 3 * 2 = 16 and 25 / 3 * 4 = 32. Medium density therefore
		// gives 16, 32, 31 and extra-high gives 32, 64, 62, while other densities keep the field
		// defaults.
		switch (deviceMan.getDPI()) {
		case DisplayMetrics.DENSITY_MEDIUM:
			PADDING = 25 / 3 * 2;
			PADDING_TWICE = PADDING * 2;
			PADDING_DOWN = PADDING + 15;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			PADDING = 25 / 3 * 4;
			PADDING_TWICE = PADDING * 2;
			PADDING_DOWN = PADDING + 15 * 2;
			break;
		}

		for (int i = 0; i < resIDs.length; i++) {
			buttons.add((Button) findViewById(resIDs[i]));
		}

		imgJog = (ImageView) findViewById(R.id.img_game_jog);
		btnToTouchPad = (Button) findViewById(R.id.btn_to_touchpad);
	}

	private void setKeyValues() {
		for (int i = 0; i < keyCodes.length; i++) {
			keyCodesMap.put(resIDs[i], keyCodes[i]);
		}
	}

	private void setListener() {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setOnClickListener(this);
		}

		imgJog.setOnTouchListener(this);

		btnToTouchPad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				Intent toTouchPad = new Intent(GamePadAct.this,
						TouchPadAct.class);
				toTouchPad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // to avoid
																		// making
																		// the
																		// activity
																		// stack
				toTouchPad.putExtra(DEMO_MODE, isDemo);
				startActivity(toTouchPad);
				// Finishing here keeps this screen from staying behind the touch pad.
				GamePadAct.this.finish();
			}
		});
	}

	private void changeJogDirection(int dir) {
		curDir = dir;
		// Stops the previously held key first, so that only one continuous key runs at a time.
		if (curKeyCode != null)
			deviceMan.stopContinuousKey(curKeyCode);
		// Resets all four arrows to their normal drawables; the switch below then highlights only
		// the arrow for the new direction.
		buttons.get(0).setBackgroundResource(R.drawable.bg_game_arrow_l_n);
		buttons.get(1).setBackgroundResource(R.drawable.bg_game_arrow_r_n);
		buttons.get(2).setBackgroundResource(R.drawable.bg_game_arrow_u_n);
		buttons.get(3).setBackgroundResource(R.drawable.bg_game_arrow_d_n);
		switch (curDir) {
		case DIR_LEFT:
			curKeyCode = ROAPKeyCode.KEYCODE_LEFT;
			deviceMan.startContinuousKey(curKeyCode);
			// Padding moves the jog image away from its center inset (PADDING, PADDING). Left
			// drops the left inset to 0, right doubles it, up drops the top inset, and down raises
			// the top inset to PADDING_DOWN.
			imgJog.setPadding(0, PADDING, 0, 0);
			imgJog.setImageResource(R.drawable.bg_game_jog_p);
			buttons.get(0).setBackgroundResource(R.drawable.bg_game_arrow_l_p);
			break;
		case DIR_RIGHT:
			curKeyCode = ROAPKeyCode.KEYCODE_RIGHT;
			deviceMan.startContinuousKey(curKeyCode);
			imgJog.setPadding(PADDING_TWICE, PADDING, 0, 0);
			imgJog.setImageResource(R.drawable.bg_game_jog_p);
			buttons.get(1).setBackgroundResource(R.drawable.bg_game_arrow_r_p);
			break;
		case DIR_UP:
			curKeyCode = ROAPKeyCode.KEYCODE_UP;
			deviceMan.startContinuousKey(curKeyCode);
			imgJog.setPadding(PADDING, 0, 0, 0);
			imgJog.setImageResource(R.drawable.bg_game_jog_p);
			buttons.get(2).setBackgroundResource(R.drawable.bg_game_arrow_u_p);
			break;
		case DIR_DOWN:
			curKeyCode = ROAPKeyCode.KEYCODE_DOWN;
			deviceMan.startContinuousKey(curKeyCode);
			imgJog.setPadding(PADDING, PADDING_DOWN, 0, 0);
			imgJog.setImageResource(R.drawable.bg_game_jog_p);
			buttons.get(3).setBackgroundResource(R.drawable.bg_game_arrow_d_p);
			break;
		// Center starts no key; the previous key was already stopped above.
		case DIR_CENTER:
			imgJog.setPadding(PADDING, PADDING, 0, 0);
			imgJog.setImageResource(R.drawable.bg_game_jog_n);
			break;
		}
	}

	private int determineDirection(int xx, int yy) {
		int diffX = xx - downX;
		int diffY = yy - downY;
		// Movement under 10 px of Manhattan distance counts as center. For example, a press at
		// (100,100) that moves to (104,103) gives 4 + 3 = 7, so the result is center.
		if (Math.abs(diffX) + Math.abs(diffY) < 10) {
			return DIR_CENTER;
		}
		// The larger axis wins and ties go vertical. From (100,100), a move to (90,105) gives
		// diffX -10 and diffY 5, so left, while (110,110) gives down. Screen y grows downward, so
		// a negative diffY means up.
		if (Math.abs(diffX) > Math.abs(diffY)) {
			if (diffX < 0)
				return DIR_LEFT;
			else
				return DIR_RIGHT;
		} else {
			if (diffY < 0)
				return DIR_UP;
			else
				return DIR_DOWN;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.img_game_jog) {
			int xx = (int) event.getX();
			int yy = (int) event.getY();
			Log.i("LGMagic", "X: " + xx + " Y: " + yy);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = xx;
				downY = yy;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				changeJogDirection(DIR_CENTER);
				// After changeJogDirection(DIR_CENTER) the arrows still show plain drawables; this
				// call puts the R.xml backgrounds back.
				changeArrowBack();
				break;
			case MotionEvent.ACTION_MOVE:
				int newDir = determineDirection(xx, yy);
				// Only a change of direction calls changeJogDirection, so repeated move events do
				// not restart the same key.
				if (curDir != newDir)
					changeJogDirection(newDir);
				break;
			}
		}
		// Returning true consumes the stream, which Android requires on ACTION_DOWN for the
		// following MOVE and UP events to arrive.
		return true;
	}

	private void changeArrowBack() {
		buttons.get(0).setBackgroundResource(R.xml.btn_game_left);
		buttons.get(1).setBackgroundResource(R.xml.btn_game_right);
		buttons.get(2).setBackgroundResource(R.xml.btn_game_up);
		buttons.get(3).setBackgroundResource(R.xml.btn_game_down);
	}
}
