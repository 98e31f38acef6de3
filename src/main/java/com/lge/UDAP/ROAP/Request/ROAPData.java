/*
 * Sends ROAP DATA requests and registers the listeners that handle their replies. Each data method
 * builds a nested protobuf message (an outer REQUEST wrapping a DATA request of one data type),
 * serializes it and hands the bytes to the inherited writeSendTask. Each setOn method stores its
 * listener on the shared response object kept by ROAPResponseStorage, not in this class.
 */
package com.lge.UDAP.ROAP.Request;

import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.Response.ROAPResponse;
import com.lge.UDAP.ROAP.Response.ROAPResponseStorage;
import com.lge.UDAP.ROAP.Roap;

import java.io.IOException;
import java.io.PipedOutputStream;

public class ROAPData extends ROAPBase implements ROAPBase.DataIF{

	/**
	 * The pipe writer goes to ROAPBase; this class holds no fields of its own.
	 */
	public ROAPData(PipedOutputStream pipeWriter) {
		super(pipeWriter);
	}
	
	// Builds a serialized DATA request message of the given type
	private byte[] getDataFromData(Roap.Data.DataType type) {
		Roap.ROAPMessage.Builder roapMsg = Roap.ROAPMessage.newBuilder();
		roapMsg.setType(Roap.ROAPMessage.MessageType.REQUEST);
		Roap.RequestMessage.Builder requestMsg = Roap.RequestMessage.newBuilder();
		requestMsg.setType(Roap.RequestMessage.RequestType.DATA);
		Roap.Data.Builder dataMsg = Roap.Data.newBuilder();
		// With protobuf, passing a builder to a setter builds it right away, so the type must be
		// set before setDataMessage.
		dataMsg.setType(type);
		requestMsg.setDataMessage(dataMsg);
		roapMsg.setRequestMessage(requestMsg);
		return roapMsg.build().toByteArray();
	}

	@Override
	public void setOnTextLimit(OnResponseDataTextLimitIF response) {
		// Fetch, set one listener, then store back, so listeners already on the shared object stay
		// in place.
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnResponseTextLimitIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}
	
	@Override
	public void dataTextLimit() {
		byte[] data = getDataFromData(Roap.Data.DataType.TEXT_LIMIT);
		// An IOException from sending is printed and swallowed, so the caller gets no failure
		// signal.
		try {
			writeSendTask(data);

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ROAPData dataTextLimit error:" + e);
		}
	}

	@Override
	public void setOnDMRAvailable(OnResponseDataDMRAvailableIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnDMRAvailableIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void dataDMRAvailable() {
			// Same path as dataTextLimit, differing only in the DMR_AVAILABLE data type.
			byte[] data = getDataFromData(Roap.Data.DataType.DMR_AVAILABLE);
			try {
				writeSendTask(data);

			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("ROAPData dataTextLimit error:" + e);
			}
	}

	@Override
	public void setOnDMRUuid(OnResponseDataDMRUuidIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnDMRUuidIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void dataDMRUuid() {
		// Sends DMR_UUID using the same build-and-send path.
		byte[] data = getDataFromData(Roap.Data.DataType.DMR_UUID);
		try {
			writeSendTask(data);

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ROAPData dataTextLimit error:" + e);
		}
	}

	@Override
	public void setOnUSBAvailable(OnResponseDataUSBAvailableIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnUSBAvailableIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void dataUSBAvailable() {
		// Sends USB_AVAILABLE using the same build-and-send path.
		byte[] data = getDataFromData(Roap.Data.DataType.USB_AVAILABLE);
		try {
			writeSendTask(data);

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ROAPData dataTextLimit error:" + e);
		}
	}

}
