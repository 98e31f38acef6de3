/*
 * Gives every ROAP sender one shared pipe output end and one framed write routine, and declares
 * the request and callback interfaces the senders and their listeners implement. A subclass
 * serializes its message to bytes and passes them to writeSendTask, which writes a small header,
 * the length and the payload to the pipe, then flushes it. The pipe given to the constructor is
 * the only state, and every write goes through it, so whoever reads the other end of the pipe sees
 * these frames in call order.
 */
package com.lge.UDAP.ROAP;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Event.ROAPEvent;
import com.lge.UDAP.ROAP.Request.ROAPRequest;
import com.lge.UDAP.ROAP.Xml.ROAPCapabilityData;

import java.io.IOException;
import java.io.PipedOutputStream;

public abstract class ROAPBase
{
	/**
	 * Set once by the constructor and never replaced; it must be non-null and connected before
	 * writeSendTask is called, or the write fails.
	 */
	private PipedOutputStream pipeWriter = null;
	
	public ROAPBase(PipedOutputStream pipewriter)
	{
		this.pipeWriter = pipewriter;
	}

	/**
	 * Requests go out through authentication and requestKey; results come back through the
	 * listener registered with setOnReceived.
	 */
	public interface AuthenticationIF
	{
		public void authentication(String password);
		public void requestKey();
		public void setOnReceived(OnResponseAuthenticationIF lister);
	}

	public interface OnResponseAuthenticationIF
	{
		public void OnResponseAuthentication(ROAPRequest.ROAPAuthResult result);
		public void OnResponseRequestKey(ROAPRequest.ROAPAuthResult result);
	}

	/**
	 * Each data request here has a matching setOn method that registers the callback for its
	 * result.
	 */
	public interface DataIF
	{
		public void dataDMRUuid();
		public void dataUSBAvailable();
		public void dataDMRAvailable();
		public void dataTextLimit();
		public void setOnDMRUuid(OnResponseDataDMRUuidIF lister);
		public void setOnUSBAvailable(OnResponseDataUSBAvailableIF lister);
		public void setOnDMRAvailable(OnResponseDataDMRAvailableIF lister);
		public void setOnTextLimit(OnResponseDataTextLimitIF lister);
	}

	public interface OnResponseDataDMRUuidIF
	{
		public void OnResponseDataDMRUuid(String uuid);
	}

	public interface OnResponseDataUSBAvailableIF
	{
		public void OnResponseDataUSBAvailable(boolean chk);
	}

	public interface OnResponseDataDMRAvailableIF
	{
		public void OnResponseDataDMRAvailable(boolean chk);
	}

	public interface OnResponseDataTextLimitIF
	{
		public void OnResponseDataTextLimit(int nLimitCnt);
	}

	/**
	 * Implemented by ROAPKey, which turns the pair into one framed command.
	 */
	public interface KeyIF
	{
		public void keyAction(ROAPCommand.ROAPActionCode actionCode, ROAPCommand.ROAPKeyCode keyCode);
	}

	public interface ActionIF
	{
		public void syncPageChange(int page);
		public void syncPageChange(String media, int type);
		public void syncMediaChange(String media, int type);
		public void syncFolderChange(String folder, int type);
		public void syncDeviceChange(String device, int type);
		public void syncSelect(String play, int type);
		public void syncMediaStart(String media, int type);
		public void syncMediaCMD(int index);
		public void timeJump(int time);
		public void spStart(String media, int type);
		public void spStop();
		public void spPlay();
		public void autoPause(boolean chk);
		public void textSubmit(String str);
		public void textInput(String str);
		public void musicIDCancel(int code);
	}

	public interface TouchIF
	{
		public void touchMove(int height, int width, int power, int duration);
		public void touchDrag(boolean chk);
		public void touchZoom(int zoom);
		public void touchWheel(int way, int cycle, int a, int b);
		public void touchClick();
	}

	/**
	 * demandContentsInfo takes syncTime as varargs, so callers may pass none; results arrive
	 * through the five setOn listeners.
	 */
	public interface DemandIF
	{
		public void demandCapability();
		public void demandSyncStatusInformation();
		public void demandSyncStatusInformation(String media);
		public void demandSPInformation();
		public void demandBGMInformation();
		public void demandRadioInformation();
		public void demandBGMInformationStop();
		public void demandContentsList(String type, String media, String startIndex, String endIndex);
		public void demandContentsInfo(String media, String MusicID, String... syncTime);
		public void demandPlay(String playList);
		public void setOnCapability(OnResponseDemandCapabilityIF lister);
		public void setOnSyncInfo(OnResponseDemandSyncInfoIF lister);
		public void setOnContentsList(OnResponseDemandContentsListIF lister);
		public void setOnContentsInfo(OnResponseDemandContentsInfoIF lister);
		public void setOnSPInfo(OnResponseDemandSPInfoIF lister);
	}

	public interface OnResponseDemandCapabilityIF
	{
		public void OnResponseDemandCapability(ROAPRequest.ROAPCapabilityResult status, ROAPCapabilityData capData);
	}

	/**
	 * Two overloads: one delivers raw XML bytes, the other a media type and data type.
	 */
	public interface OnResponseDemandSyncInfoIF
	{
		public void OnResponseDemandSyncInfo(ROAPRequest.ROAPSyncStatusInfoResult status, byte[] xmlData);
		public void OnResponseDemandSyncInfo(ROAPRequest.ROAPSyncStatusInfoResult status, String mediaType, int dataType);
	}

	public interface OnResponseDemandContentsListIF
	{
		public void OnResponseDemandContentsList(ROAPRequest.ROAPContentsListResult status, ROAPRequest.ROAPContentsDataType dataType, ROAPRequest.ROAPContentsMediaType mediaType, byte[] data);
	}

	public interface OnResponseDemandContentsInfoMiddleIF
	{
		public void OnResponseDemandContentsInfoMiddle(ROAPRequest.ROAPInformationResult status, ROAPRequest.ROAPContentsInfoType infoType, ROAPRequest.ROAPContentsDataType dataType, byte[] data);
	}

	public interface OnResponseDemandContentsInfoIF
	{
		public void OnResponseDemandContentsInfo(ROAPRequest.ROAPInformationResult status, ROAPRequest.ROAPContentsInfoType infoType, ROAPRequest.ROAPContentsDataType dataType, byte[] data);
	}

	public interface OnResponseDemandSPInfoIF
	{
		public void OnResponseDemandSPInfo(ROAPRequest.ROAPSoundPrivacyInfoResult status, int playTime);
	}

	/**
	 * The OnEvent interfaces each carry one status kind, so a listener implements only the events
	 * it needs.
	 */
	public interface OnEventSyncStatusIF
	{
		public void OnEventSyncStatus(ROAPEvent.ROAPSyncStatus status);
	}

	public interface OnEventPlaybackStatusIF
	{
		public void OnEventPlaybackStatus(ROAPEvent.ROAPPlaybackStatus status, String mediaType, int dataType, int display);
	}

	public interface OnEventViewStatusIF
	{
		public void OnEventViewStatus(ROAPEvent.ROAPViewStatus status, String mediaType, int dataType);
	}

	public interface OnEventUSBStatusIF
	{
		public void OnEventUSBStatus(ROAPEvent.ROAPUsbStatus status);
	}

	public interface OnEventSPStatusIF
	{
		public void OnEventSPStatus(ROAPEvent.ROAPSpStatus status);
	}

	public interface OnEventNetworkStatusIF
	{
		public void OnEventNetworkStatus(ROAPEvent.ROAPNetworkStatus status);
	}

	public interface OnEventBGMInfoStatusIF
	{
		public void OnEventBGMInfoStatus(ROAPEvent.ROAPBGMInfoStatus status);
	}

	// Frames the payload with a 0xFF, 0x12 header and a one-byte length
	protected void writeSendTask(byte[] data) throws IOException
	{
		// The limit keeps the length within one unsigned byte; for a 10-byte payload the frame is
		// 255, 18, 10, then the 10 payload bytes, 13 bytes in all.
		if(data.length <= 255)
		{
			// write(int) sends only the low-order eight bits, so 255 goes out as the single byte
			// 0xFF.
			this.pipeWriter.write(255);
			this.pipeWriter.write(18);
			// No other check on length happens, so 0 is allowed and produces a header-only frame
			// of three bytes.
			this.pipeWriter.write(data.length);
			this.pipeWriter.write(data, 0, data.length);
			// Flushing wakes any reader blocked on the connected pipe so the whole frame becomes
			// visible at once.
			this.pipeWriter.flush();
		}
		else
		{
			// An oversized payload is dropped without writing any bytes or throwing, so the
			// caller's catch block never runs for this case.
			System.out.println("Send Size(255byte) over");
		}
	}
}
