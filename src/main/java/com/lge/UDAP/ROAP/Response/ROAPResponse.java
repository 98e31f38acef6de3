/*
 * A plain holder with one field per answer kind and no synchronization: setters run on the
 * caller's thread while ROAPManager's receiver thread calls the getters on the same fields.
 * Passing null to a setter removes that listener, and ROAPManager then skips answers of that kind.
 */
package com.lge.UDAP.ROAP.Response;

import com.lge.UDAP.ROAP.ROAPBase.OnResponseDataDMRAvailableIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDataDMRUuidIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDataTextLimitIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDataUSBAvailableIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDemandCapabilityIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDemandContentsInfoIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDemandContentsListIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDemandSPInfoIF;
import com.lge.UDAP.ROAP.ROAPBase.OnResponseDemandSyncInfoIF;

/**
 * Holds at most one listener per answer kind. ROAPManager's receiver reads them when an answer
 * arrives; a getter returns null until its setter has run.
 */
public class ROAPResponse {
	/**
	 * Called for a TEXT_LIMIT data answer, with its value parsed as an int.
	 */
	private OnResponseDataTextLimitIF textLimitIF;
	/**
	 * Called for a DMR_AVAILABLE data answer, with its value parsed as a boolean.
	 */
	private OnResponseDataDMRAvailableIF dmrAvailableIF;
	/**
	 * Gets the DMR_UUID value as the raw string.
	 */
	private OnResponseDataDMRUuidIF dmrUuidIF;
	/**
	 * Called for a USB_AVAILABLE data answer, with its value parsed as a boolean.
	 */
	private OnResponseDataUSBAvailableIF usbAvailableIF;
	/**
	 * Gets the parsed capability, with the result forced to FAIL when the XML does not parse.
	 */
	private OnResponseDemandCapabilityIF capabilityIF;
	private OnResponseDemandSyncInfoIF syncInfoIF;
	private OnResponseDemandContentsListIF contentsListIF;
	/**
	 * Gets a CONTENTS_INFO answer once its frames are joined, with result, info type and data type
	 * taken by enum position.
	 */
	private OnResponseDemandContentsInfoIF contentsInfoIF;
	private OnResponseDemandSPInfoIF spInfoIF;

	public void setOnResponseTextLimitIF(OnResponseDataTextLimitIF textLimitIF) {
		this.textLimitIF = textLimitIF;
	}
	public OnResponseDataTextLimitIF getOnResponseTextLimitIF() {
		return this.textLimitIF;
	}
	public void setOnDMRAvailableIF(OnResponseDataDMRAvailableIF dmrAvailableIF) {
		this.dmrAvailableIF = dmrAvailableIF;
	}
	public OnResponseDataDMRAvailableIF getOnDMRAvailableIF() {
		return this.dmrAvailableIF;
	}
	public void setOnDMRUuidIF(OnResponseDataDMRUuidIF dmrUuidIF) {
		this.dmrUuidIF = dmrUuidIF;
	}
	public OnResponseDataDMRUuidIF getOnDMRUuidIF() {
		return this.dmrUuidIF;
	}
	public void setOnUSBAvailableIF(OnResponseDataUSBAvailableIF usbAvailableIF) {
		this.usbAvailableIF = usbAvailableIF;
	}
	public OnResponseDataUSBAvailableIF getOnUSBAvailableIF() {
		return this.usbAvailableIF;
	}
	public void setOnCapabilityIF(OnResponseDemandCapabilityIF capabilityIF) {
		this.capabilityIF = capabilityIF;
	}
	public OnResponseDemandCapabilityIF getOnCapabilityIF() {
		return this.capabilityIF;
	}
	public void setOnSyncInfoIF(OnResponseDemandSyncInfoIF syncInfoIF) {
		this.syncInfoIF = syncInfoIF;
	}
	public void setOnContentsListIF(OnResponseDemandContentsListIF contentsListIF) {
		this.contentsListIF = contentsListIF;
	}
	public void setOnContentsInfoIF(OnResponseDemandContentsInfoIF contentsInfoIF) {
		this.contentsInfoIF = contentsInfoIF;
	}
	public OnResponseDemandContentsInfoIF getOnContentsInfoIF() {
		return this.contentsInfoIF;
	}
	public void setOnSPInfoIF(OnResponseDemandSPInfoIF spInfoIF) {
		this.spInfoIF = spInfoIF;
	}
}
