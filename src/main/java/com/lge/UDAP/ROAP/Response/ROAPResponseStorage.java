package com.lge.UDAP.ROAP.Response;

/**
 * The one listener holder that the senders fill and ROAPManager's receiver thread reads. It is
 * shared by every thread, unlike ROAPEventInterfaceStorage's thread-local value.
 */
public class ROAPResponseStorage {

	private static volatile ROAPResponse roapResponse = new ROAPResponse();

	public static ROAPResponse getRoapResponse() {
		return roapResponse;
	}

	public static void setRoapResponse(ROAPResponse response) {
		roapResponse = response;
	}
}
