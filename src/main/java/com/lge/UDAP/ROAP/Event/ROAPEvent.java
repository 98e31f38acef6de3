package com.lge.UDAP.ROAP.Event;

/**
 * The statuses that device events carry. On the wire each is sent as its position in the enum.
 */
public class ROAPEvent {
	public enum ROAPSyncStatus { SYNC, UNSYNC }

	public enum ROAPPlaybackStatus { PLAY, PAUSE, STOP }

	public enum ROAPViewStatus { SHOW, HIDE }

	public enum ROAPUsbStatus { CONNECTED, DISCONNECTED }

	public enum ROAPSpStatus { START, STOP }

	public enum ROAPNetworkStatus { CONNECTED, DISCONNECTED }

	public enum ROAPBGMInfoStatus { CHANGED, STOPPED }
}
