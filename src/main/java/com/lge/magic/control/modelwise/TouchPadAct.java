/*
 * Turns touches on a pad image into remote pointer commands: pointer moves, clicks, drag and
 * vertical wheel steps. onCreate gets the ROAP manager (except in demo mode) and loads the layout.
 * It then sets up the wheel, reads speed and acceleration preferences, scales the touch limits to
 * the screen and registers onTouch. onTouch records where a gesture starts and its velocity, and
 * passes move positions to moveControl. moveControl draws the cursor and sends deltas scaled by
 * calDelta. In demo mode roapMan stays null, so the screen reacts but the pad, drag and wheel send
 * nothing.
 */
package com.lge.magic.control.modelwise;

import static com.lge.magic.control.common.Define.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.ROAPManager;
import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.common.HapticEffectManager;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class TouchPadAct extends Activity implements View.OnTouchListener {
	private Button btnBack;
	private Button btnToGamePad;

	private Button btnDrag;
	private ImageView imgBgTouchpad;
	private ImageView imgCursor;

	private TextView textGuide;
	
	private DeviceManager deviceMan;

	/**
	 * downX/downY hold where the current gesture began, for the movement threshold and the tap
	 * check; preX/preY hold the last position a delta was measured from.
	 */
	private float downX, downY, preX, preY;
	private float vecX, vecY;
	/**
	 * t1 is when the last move was sent; t2 is the current time in moveControl.
	 */
	private long t1, t2;
	private float firstX, firstY;	//first pointer position
	
	/**
	 * Used both as a pixel distance and as a millisecond interval between sends; setListener
	 * scales it and the limits below from a 480x800 reference.
	 */
	private int MOVE_THRESHOLD = 10;
	private int LIMIT_LEFT = 50;	//left limit boundary
	private int LIMIT_RIGHT = 400;	//right limit boundary
	private int LIMIT_TOP = 60;		//upper limit boundary
	private int LIMIT_BOTTOM = 650;	//bottom limit boundary
	
	// for demo mode
	private boolean isDemo = false;

	private boolean wheelScrolled = false;
	private boolean isMoved = false;
	private boolean isDragMode = false;	// 한 손가락은 드래그 시키고 손가락은 떼지 않은 상태에서 다른 손가락으로 이동
	private ROAPManager roapMan = null;
	private VelocityTracker mVelocityTracker;
	private int secondPID = -1;		//두번째 손가락의 pointer id, 없으면 -1

	private int speed = 0;
	private int accelaration = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without demo mode, the manager supplies the ROAP connection and starts text-input
		// notifications.
		deviceMan = DeviceManager.getInstance(this, null);
		isDemo = getIntent().getBooleanExtra(DEMO_MODE, false);
		
		if(!isDemo){
			roapMan = deviceMan.getROAPManager();
			deviceMan.startListenTextInputNoti();
		}
		
		setContentView(R.layout.touchpad);
		// Must run after setContentView, because the wheel and views are looked up in the inflated
		// layout.
		initWheel(R.id.wheel);

		initView();
		setListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Speed 5 and acceleration 0 give 6*10*0.7 = 42 for delta 10. Acceleration 4 gives base 3 by
	 * integer halving; at vec 0.5 px/ms that is 6*10*3^0.5*0.7, about 72. Acceleration 1 gives
	 * base 1, the same result as no acceleration.
	 */
	private int calDelta(float delta, float vec){
		float tmp, acc = ((accelaration/2) + 1);
		int spd = (speed + 1);
		
		if(accelaration == 0)
			tmp = spd * delta;
		else
			tmp = (float) (spd * delta * Math.pow(acc, Math.abs(vec)));
		// The int cast truncates toward zero, so with speed 0 a one-pixel delta becomes 0.
		tmp *= 0.7f;
		
		return (int)tmp;
	}
	
	/**
	 * Runs while the drag button is pressed; until its release, moves are taken only from a second
	 * finger.
	 */
	private void changeCursorToDrag(){
		imgCursor.setImageResource(R.drawable.icon_hand);
		textGuide.setText(R.string.touch_guide_drag);

		if (roapMan != null)
			roapMan.command.touchDrag(true);
		HapticEffectManager.hapticEffect();
		isDragMode = true;
	}
	
	private void moveControl(float xx, float yy){
		Log.i("LGMagic", "moving.." + (firstX + xx) + ", " + (firstY+yy));
		if (!isMoved) {
			// Once the Manhattan distance from the down point exceeds the threshold, the gesture
			// stays "moved" until the next down and no longer counts as a tap.
			if (Math.abs(xx - downX) + Math.abs(yy - downY) > MOVE_THRESHOLD)
				isMoved = true;
		}
		
		// Outside the limits nothing happens and preX/preY stay put, so the first send after
		// re-entering covers the whole jump.
		if(xx >= LIMIT_LEFT && xx <= LIMIT_RIGHT && 
				yy >= LIMIT_TOP && yy <= LIMIT_BOTTOM){
			// Offsets the icon's top-left by 35 and 42 px from the touch point.
			imgCursor.setPadding((int) xx - 35, (int) yy - 42, 0, 0);

			t2 = System.currentTimeMillis();
			// Sends at most once per MOVE_THRESHOLD milliseconds, and only after the gesture
			// counts as moved.
			if (isMoved && (t2 - t1 >= MOVE_THRESHOLD)) {
				if (Math.abs(xx - preX) + Math.abs(yy - preY) >= 1) {
					t1 = t2;

					Log.i("LGMagic",
							"send.." + calDelta(xx - preX, vecX) + ", " + calDelta(yy - preY, vecY));
					
					if (roapMan != null) {
						roapMan.command.touchMove(calDelta(xx - preX, vecX),
								calDelta(yy - preY, vecY));
					}

					preX = xx;
					preY = yy;

				}
			}
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {		

		if(mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		
		mVelocityTracker.addMovement(event);
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v.getId() == R.id.btn_touch_drag) {
				Log.e("LGMagic", "Drag btn Action down..");
				changeCursorToDrag();

				// Adds the view's left/top to give a position in its parent's coordinates.
				firstX = event.getX()+v.getLeft();
				firstY = event.getY()+v.getTop();
				
			} else if (v.getId() == R.id.img_bg_touchpad) {
				downY = event.getY();
				downX = event.getX();
				// A new touch moves the pointer from here, not from where the last one ended.
				preX = downX;
				preY = downY;

				isMoved = false;
				t1 = System.currentTimeMillis();

				Log.e("LGMagic", "DOWN " + downX + ", " + downY);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// Units of 1 give pixels per millisecond, which calDelta uses as an exponent.
			mVelocityTracker.computeCurrentVelocity(1);
			vecX = mVelocityTracker.getXVelocity();
			vecY = mVelocityTracker.getYVelocity();
			
			float xx, yy;
			// While the drag button is held with no second pointer, neither branch matches and the
			// move is ignored.
			if(isDragMode && secondPID >=0 && event.getPointerCount() > 1){	//touch.drag로 드래그 모드인 상태에서 두번째 손가락을 움직일때
				xx = event.getX(event.findPointerIndex(secondPID))+v.getLeft();
				yy = event.getY(event.findPointerIndex(secondPID))+v.getTop();
				
				moveControl(xx, yy);
			} else if(!isDragMode){	//일반적으로 한 손가락 움직일때
				xx = event.getX();
				yy = event.getY();
				
				moveControl(xx, yy);
			}
			break;

		case MotionEvent.ACTION_UP:

			if (v.getId() == R.id.btn_touch_drag) {
				Log.e("LGMagic", "Drag btn Action up..");
				imgCursor.setImageResource(R.drawable.icon_cursor);
				textGuide.setText(R.string.touch_guide_pointer);

				if (roapMan != null)
					roapMan.command.touchDrag(false);
				isDragMode = false;

			} else if (v.getId() == R.id.img_bg_touchpad) {
				// A tap counts only if the gesture never passed the threshold and started inside
				// the limits.
				if (!isMoved) {
					if(downX >= LIMIT_LEFT && downX <= LIMIT_RIGHT && 
							downY >= LIMIT_TOP && downY <= LIMIT_BOTTOM){
						HapticEffectManager.hapticEffect();
						Log.i("LGMagic", "not moved!!, click"); 
						if (roapMan != null)
							roapMan.command.touchClick();
					}
				}
			}
			break;
			
		case MotionEvent.ACTION_POINTER_2_DOWN:
			
			// Stores the id rather than the index, so the finger can be found again after index
			// changes.
			secondPID= event.getPointerId(1);

			downX = event.getX(event.findPointerIndex(secondPID))+v.getLeft();
			downY = event.getY(event.findPointerIndex(secondPID))+v.getTop();
			preX = downX;
			preY = downY;
			
			isMoved = false;
			t1 = System.currentTimeMillis();

			Log.e("LGMagic", "DOWN " + downX + ", " + downY);
			break;
			
		// Lifting the second finger without movement clicks, with the same limit check as a pad
		// tap.
		case MotionEvent.ACTION_POINTER_2_UP:
			Log.i("LGMagic", "upup");
			secondPID = -1;
			if (!isMoved) {
				if(downX >= LIMIT_LEFT && downX <= LIMIT_RIGHT && 
						downY >= LIMIT_TOP && downY <= LIMIT_BOTTOM){
					HapticEffectManager.hapticEffect();
					Log.i("LGMagic", "not moved!!, click"); 
					if (roapMan != null)
						roapMan.command.touchClick();
				}
			}
			break;
		}

		// Consuming every event keeps the later events of the gesture coming to this listener.
		return true;
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.btn_touch_back);
		btnToGamePad = (Button) findViewById(R.id.btn_to_gamepad);

		btnDrag = (Button) findViewById(R.id.btn_touch_drag);
		imgCursor = (ImageView) findViewById(R.id.img_cursor);
		textGuide = (TextView) findViewById(R.id.text_guide);
		
		imgBgTouchpad =(ImageView) findViewById(R.id.img_bg_touchpad);
	
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		accelaration = pref.getInt(PREFERENCE_ACCELERATION, INITIAL_ACCELERATION);	//마우스 가속: 0이면 가속 없음
		speed = pref.getInt(PREFERENCE_SPEED, INITIAL_SPEED);					//마우스 속도: 기본 5
	}

	private void setListener() {
		btnBack.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				// Goes through deviceMan, not roapMan, so this is not skipped in demo mode.
				deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_BACK);
			}
		});

		btnToGamePad.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				Intent gamePad = new Intent(TouchPadAct.this, GamePadAct.class);
				// Clearing the top and finishing replaces this screen with the game pad, keeping
				// the demo flag.
				gamePad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				gamePad.putExtra(DEMO_MODE, isDemo);
				startActivity(gamePad);
				finish();
			}
		});
		
		// On 720x1280, wRatio 1.5 and hRatio 1.6 give threshold 15, left 75, right 600, top 96,
		// bottom 1040.
		float wRatio = getWindowManager().getDefaultDisplay().getWidth()/480.0f;
		float hRatio = getWindowManager().getDefaultDisplay().getHeight()/800.0f;
		
		MOVE_THRESHOLD = (int) (MOVE_THRESHOLD * wRatio);
		LIMIT_LEFT = (int) (LIMIT_LEFT * wRatio);
		LIMIT_RIGHT = (int) (LIMIT_RIGHT * wRatio);
		LIMIT_TOP = (int) (LIMIT_TOP * hRatio);
		LIMIT_BOTTOM = (int) (LIMIT_BOTTOM * hRatio);
		Log.i("LGMagic", "move threshold: "+MOVE_THRESHOLD+", L: "+LIMIT_LEFT+", R: "+LIMIT_RIGHT
				+", T: "+LIMIT_TOP+", B: "+LIMIT_BOTTOM);
		
		// Registered after the scaling, so onTouch sees scaled limits.
		btnDrag.setOnTouchListener(this);
		imgBgTouchpad.setOnTouchListener(this);
	}

	private void initWheel(int id) {
		WheelView wheel = getWheel(id);
		wheel.setViewAdapter(new NumericWheelAdapter(this, 0, 9));
		// Starts on a random digit; the remote only receives relative steps.
		wheel.setCurrentItem((int) (Math.random() * 10));

		wheel.addChangingListener(changedListener);
		wheel.addScrollingListener(scrolledListener);
		wheel.setCyclic(true);
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
	}

	/**
	 * The flag only decides whether changedListener logs.
	 */
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
			wheelScrolled = true;
		}

		public void onScrollingFinished(WheelView wheel) {
			wheelScrolled = false;
		}
	};

	private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {

			if (!wheelScrolled) {
				Log.i("LGMagic", "Wheelchanged");
			}
			
			// Normal steps give ±1. A wrap from 9 to 0 gives 9/-9 = -1, the same as 8 to 9, and a
			// wrap from 0 to 9 gives 1. A two-step jump gives 2/-9 = 0.
			int diff = oldValue-newValue;
			if(Math.abs(diff) != 1){
				diff /= -9;
			}
			
			if (roapMan != null) {
				roapMan.command.touchVerticalWheel(diff);
			}
			HapticEffectManager.hapticEffect();
		}
	};

	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

}
