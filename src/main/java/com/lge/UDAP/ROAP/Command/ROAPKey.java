/*
 * Turns one key action and key code into a serialized ROAP command message and passes it to the
 * inherited framed pipe writer. keyAction builds the bytes with getByteFromKey, then calls
 * writeSendTask; a failed write is only logged.
 */
package com.lge.UDAP.ROAP.Command;

import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.Roap;

import java.io.IOException;
import java.io.PipedOutputStream;

public class ROAPKey extends ROAPBase implements ROAPBase.KeyIF
{
	public ROAPKey(PipedOutputStream pipeWriter)
	{
		super(pipeWriter);
	}

	/**
	 * Nests a KEY command inside a COMMAND envelope, mapping each enum's sequence number to the
	 * message enum with valueOf.
	 */
	private byte[] getByteFromKey(ROAPCommand.ROAPActionCode actionCode, ROAPCommand.ROAPKeyCode keyCode)
	{
		Roap.ROAPMessage.Builder ROAPMsg = Roap.ROAPMessage.newBuilder();
		ROAPMsg.setType(Roap.ROAPMessage.MessageType.COMMAND);

		Roap.CommandMessage.Builder cmdmsg = Roap.CommandMessage.newBuilder();
		cmdmsg.setType(Roap.CommandMessage.CommandType.KEY);

		Roap.Key.Builder keymsg = Roap.Key.newBuilder();
		keymsg.setAction(Roap.Key.Action.valueOf(actionCode.getSequence()));
		keymsg.setCode(Roap.Key.KeyCode.valueOf(keyCode.getSequence()));

		cmdmsg.setKeyMessage(keymsg);
		ROAPMsg.setCommandMessage(cmdmsg);
		return ROAPMsg.build().toByteArray();
	}

	@Override
	public void keyAction(ROAPCommand.ROAPActionCode actionCode, ROAPCommand.ROAPKeyCode keyCode)
	{
		byte[] data = getByteFromKey(actionCode, keyCode);
		try
		{
			super.writeSendTask(data);
		}
		catch(IOException e)
		{
			// The exception stops here, so callers of keyAction cannot tell whether the key was
			// sent.
			e.printStackTrace();
			System.out.println("ROAPKey keyAction error:" + e.toString());
		}
	}
}
