/*
 * Holds references of the seven OnEvent…IF types, one per status kind (view, playback, network,
 * USB, SP, sync, BGM info), each written and read through its own setter and getter pair with no
 * checks or side effects. ROAPEventInterfaceStorage keeps an instance of this class per thread and
 * hands it to its register callback.
 */
package com.lge.UDAP.ROAP.Event;

import com.lge.UDAP.ROAP.ROAPBase.OnEventBGMInfoStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventNetworkStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventPlaybackStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventSPStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventSyncStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventUSBStatusIF;
import com.lge.UDAP.ROAP.ROAPBase.OnEventViewStatusIF;

/**
 * Fields start as null and are not synchronized, so each getter returns null until its setter has
 * run.
 */
public class ROAPEventInterface {
    private OnEventViewStatusIF viewStatusIF;
    private OnEventPlaybackStatusIF playbackStatusIF;
    private OnEventNetworkStatusIF networkStatusIF;
    private OnEventUSBStatusIF usbStatusIF;
    private OnEventSPStatusIF spStatusIF;
    private OnEventSyncStatusIF syncStatusIF;
    private OnEventBGMInfoStatusIF bgmInfoStatusIF;

    /**
     * Each setter overwrites the earlier reference; passing null clears it.
     */
    public void setOnEventViewStatusIF(OnEventViewStatusIF viewStatusIF) {
        this.viewStatusIF = viewStatusIF;
    }
    public OnEventViewStatusIF getOnEventViewStatusIF() {
        return this.viewStatusIF;
    }
    public void setOnEventPlaybackStatusIF(OnEventPlaybackStatusIF playbackStatusIF) {
        this.playbackStatusIF = playbackStatusIF;
    }
    public OnEventPlaybackStatusIF getOnEventPlaybackStatusIF() {
        return this.playbackStatusIF;
    }
    public void setOnEventNetworkStatusIF(OnEventNetworkStatusIF networkStatusIF) {
        this.networkStatusIF = networkStatusIF;
    }
    public OnEventNetworkStatusIF getOnEventNetworkStatusIF() {
        return this.networkStatusIF;
    }
    public void setOnEventUSBStatusIF(OnEventUSBStatusIF usbStatusIF) {
        this.usbStatusIF = usbStatusIF;
    }
    public OnEventUSBStatusIF getOnEventUSBStatusIF() {
        return this.usbStatusIF;
    }
    public void setOnEventSPStatusIF(OnEventSPStatusIF spStatusIF) {
        this.spStatusIF = spStatusIF;
    }
    public OnEventSPStatusIF getOnEventSPStatusIF() {
        return this.spStatusIF;
    }

    public void setOnEventSyncStatusIF(OnEventSyncStatusIF syncStatusIF) {
        this.syncStatusIF = syncStatusIF;
    }

    public OnEventSyncStatusIF getOnEventSyncStatusIF() {
        return this.syncStatusIF;
    }

    public void setOnEventBGMInfoStatusIF(OnEventBGMInfoStatusIF bgmInfoStatusIF) {
        this.bgmInfoStatusIF = bgmInfoStatusIF;
    }

    public OnEventBGMInfoStatusIF getOnEventBGMInfoStatusIF() {
        return this.bgmInfoStatusIF;
    }
}
