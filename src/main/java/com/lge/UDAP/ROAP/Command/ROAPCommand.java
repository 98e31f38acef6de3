package com.lge.UDAP.ROAP.Command;

import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.Roap;

import java.io.IOException;
import java.io.PipedOutputStream;

/**
 * Sends the touch commands of the touch pad through the pipe, and names the key actions and key
 * codes that ROAPKey sends.
 */
public class ROAPCommand extends ROAPBase
{
	/**
	 * getSequence() is the number of the same name in Roap.Key.Action, so the order here follows
	 * src/main/proto/roap.proto.
	 */
	public enum ROAPActionCode
	{
		CLICK;

		public int getSequence()
		{
			return ordinal();
		}
	}

	/**
	 * getSequence() is the number of the same name in Roap.Key.KeyCode, so the order here follows
	 * src/main/proto/roap.proto.
	 */
	public enum ROAPKeyCode
	{
		KEYCODE_POWER, KEYCODE_HOME, KEYCODE_INFO, KEYCODE_BACK, KEYCODE_DISC_MENU, KEYCODE_POPUP,
		KEYCODE_UP, KEYCODE_DOWN, KEYCODE_LEFT, KEYCODE_RIGHT, KEYCODE_ENTER,
		KEYCODE_PLAY, KEYCODE_PAUSE, KEYCODE_STOP, KEYCODE_FAST_BACKWARD, KEYCODE_FAST_FORWARD,
		KEYCODE_SKIP_BACKWARD, KEYCODE_SKIP_FORWARD, KEYCODE_REPEAT,
		KEYCODE_RED, KEYCODE_GREEN, KEYCODE_YELLOW, KEYCODE_BLUE,
		KEYCODE_0, KEYCODE_1, KEYCODE_2, KEYCODE_3, KEYCODE_4, KEYCODE_5, KEYCODE_6, KEYCODE_7,
		KEYCODE_8, KEYCODE_9, KEYCODE_CLEAR,
		KEYCODE_VOLUME_UP, KEYCODE_VOLUME_DOWN, KEYCODE_MUTE, KEYCODE_CHANNEL_UP, KEYCODE_CHANNEL_DOWN,
		KEYCODE_FUNCTION, KEYCODE_SOUND_EFFECT, KEYCODE_SPEAKER_LEVEL, KEYCODE_OPTICAL,
		KEYCODE_3D_SOUND, KEYCODE_3D_SOUND_ZOOMING, KEYCODE_BGM,
		KEYCODE_GUIDE, KEYCODE_PROGRAM_LIST, KEYCODE_RECORD, KEYCODE_TIMER_REC, KEYCODE_EXIT,
		KEYCODE_SUBTITLE, KEYCODE_TEXT;

		public int getSequence()
		{
			return ordinal();
		}
	}

	public ROAPCommand(PipedOutputStream pipeWriter)
	{
		super(pipeWriter);
	}

	private void sendTouch(Roap.CommandMessage.CommandType type, Roap.Touch.Builder touchmsg)
	{
		Roap.CommandMessage.Builder cmdmsg = Roap.CommandMessage.newBuilder();
		cmdmsg.setType(type);
		cmdmsg.setTouchMessage(touchmsg);

		Roap.ROAPMessage.Builder ROAPMsg = Roap.ROAPMessage.newBuilder();
		ROAPMsg.setType(Roap.ROAPMessage.MessageType.COMMAND);
		ROAPMsg.setCommandMessage(cmdmsg);
		try
		{
			super.writeSendTask(ROAPMsg.build().toByteArray());
		}
		catch(IOException e)
		{
			e.printStackTrace();
			System.out.println("ROAPCommand " + type + " error:" + e.toString());
		}
	}

	/**
	 * Moves the pointer by dx, dy.
	 */
	public void touchMove(int dx, int dy)
	{
		sendTouch(Roap.CommandMessage.CommandType.TOUCH_MOVE, Roap.Touch.newBuilder().setX(dx).setY(dy));
	}

	public void touchDrag(boolean drag)
	{
		sendTouch(Roap.CommandMessage.CommandType.TOUCH_DRAG, Roap.Touch.newBuilder().setDrag(drag));
	}

	public void touchClick()
	{
		sendTouch(Roap.CommandMessage.CommandType.TOUCH_CLICK, Roap.Touch.newBuilder());
	}

	/**
	 * Turns the wheel by steps, negative for the other way.
	 */
	public void touchVerticalWheel(int steps)
	{
		sendTouch(Roap.CommandMessage.CommandType.TOUCH_WHEEL, Roap.Touch.newBuilder().setWheel(steps));
	}
}
