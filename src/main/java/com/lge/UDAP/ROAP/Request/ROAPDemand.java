/*
 * Wraps each demand in three layers: the demand type and its string params go into a Demand,
 * inside a RequestMessage of type DEMAND, inside a ROAPMessage of type REQUEST. The serialized
 * bytes are written to the pipe that ROAPManager's sender thread copies to the socket. A write
 * error is printed and swallowed, so the caller learns of a failure only because its listener is
 * never called. The setOn methods keep one listener per answer kind in the static ROAPResponse
 * holder, replacing any earlier one; set it before sending the demand so that an early answer is
 * not missed.
 */
package com.lge.UDAP.ROAP.Request;

import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.Response.ROAPResponse;
import com.lge.UDAP.ROAP.Response.ROAPResponseStorage;
import com.lge.UDAP.ROAP.Roap;

import java.io.IOException;
import java.io.PipedOutputStream;

/**
 * Sends DEMAND requests through the pipe, each with its arguments as params. Answers go to the
 * handler registered in ROAPResponseStorage through the matching setOn method.
 */
public class ROAPDemand extends ROAPBase implements ROAPBase.DemandIF {

	public ROAPDemand(PipedOutputStream pipeWriter) {
		super(pipeWriter);
	}

	/**
	 * Params keep the order they are given in; with none, the demand carries only its type.
	 */
	private void demand(Roap.Demand.DemandType type, String... params) {
		Roap.Demand.Builder demandMsg = Roap.Demand.newBuilder();
		demandMsg.setType(type);
		for (String param : params) {
			demandMsg.addParam(param);
		}
		Roap.RequestMessage.Builder requestMsg = Roap.RequestMessage.newBuilder();
		requestMsg.setType(Roap.RequestMessage.RequestType.DEMAND);
		requestMsg.setDemandMessage(demandMsg);
		Roap.ROAPMessage.Builder roapMsg = Roap.ROAPMessage.newBuilder();
		roapMsg.setType(Roap.ROAPMessage.MessageType.REQUEST);
		roapMsg.setRequestMessage(requestMsg);
		try {
			writeSendTask(roapMsg.build().toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("ROAPDemand " + type + " error:" + e);
		}
	}

	@Override
	public void demandCapability() {
		// The answer may come in several frames. ROAPManager joins them and parses the XML before
		// calling the capability listener.
		demand(Roap.Demand.DemandType.CAPABILITY);
	}

	@Override
	public void demandSyncStatusInformation() {
		demand(Roap.Demand.DemandType.SYNC_STATUS_INFO);
	}

	@Override
	public void demandSyncStatusInformation(String media) {
		demand(Roap.Demand.DemandType.SYNC_STATUS_INFO, media);
	}

	@Override
	public void demandSPInformation() {
		demand(Roap.Demand.DemandType.SP_INFO);
	}

	@Override
	public void demandBGMInformation() {
		demand(Roap.Demand.DemandType.BGM_INFO);
	}

	@Override
	public void demandRadioInformation() {
		demand(Roap.Demand.DemandType.RADIO_INFO);
	}

	@Override
	public void demandBGMInformationStop() {
		demand(Roap.Demand.DemandType.BGM_INFO_STOP);
	}

	@Override
	public void demandContentsList(String type, String media, String startIndex, String endIndex) {
		// Sent as four params in this order, with the indexes carried as strings.
		demand(Roap.Demand.DemandType.CONTENTS_LIST, type, media, startIndex, endIndex);
	}

	/**
	 * The params are media, MusicID and then each syncTime.
	 */
	@Override
	public void demandContentsInfo(String media, String MusicID, String... syncTime) {
		// Two slots come first for media and MusicID, then the sync times. For example,
		// demandContentsInfo("Disc", "") gives ["Disc", ""], and adding sync times "10" and "20"
		// gives four params.
		String[] params = new String[syncTime.length + 2];
		params[0] = media;
		params[1] = MusicID;
		System.arraycopy(syncTime, 0, params, 2, syncTime.length);
		demand(Roap.Demand.DemandType.CONTENTS_INFO, params);
	}

	@Override
	public void demandPlay(String playList) {
		demand(Roap.Demand.DemandType.PLAY, playList);
	}

	// Each setter reads, changes and stores back, so the other registered handlers stay.
	@Override
	public void setOnCapability(OnResponseDemandCapabilityIF response) {
		// getRoapResponse returns the stored object itself, so the listener takes effect as soon
		// as setOnCapabilityIF runs. A second call replaces the first listener.
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnCapabilityIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void setOnSyncInfo(OnResponseDemandSyncInfoIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnSyncInfoIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void setOnContentsList(OnResponseDemandContentsListIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnContentsListIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void setOnContentsInfo(OnResponseDemandContentsInfoIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnContentsInfoIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}

	@Override
	public void setOnSPInfo(OnResponseDemandSPInfoIF response) {
		ROAPResponse roapResponse = ROAPResponseStorage.getRoapResponse();
		roapResponse.setOnSPInfoIF(response);
		ROAPResponseStorage.setRoapResponse(roapResponse);
	}
}
