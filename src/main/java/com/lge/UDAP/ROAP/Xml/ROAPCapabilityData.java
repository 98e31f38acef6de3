/*
 * Holds one set of capability answers as a plain mutable record: an error flag, a session id, a
 * service name and a long row of boolean support flags, each with its own getter and setter. A new
 * instance reports false for every flag and the text "NONE" in both string fields. Setters store
 * whatever they are given with no checks and no link between fields. Calls can therefore come in
 * any order, and a later call simply overwrites an earlier one for the same field.
 */
package com.lge.UDAP.ROAP.Xml;

public class ROAPCapabilityData {

	/**
	 * Stays false unless setInformationUDAPerror is called with true. No other method in the class
	 * reads or changes it, so it does not gate or reset any of the support flags.
	 */
	private boolean isUDAPErrorInformation;
	/**
	 * Session text that starts as "NONE". setInformationSessionId replaces it outright, including
	 * with null if null is passed.
	 */
	private String SessionId;
	private boolean isSupportWakeOnLanInformation;
	private boolean isSupportWifiDirectInformation;
	private boolean isSupportInternalStorageInformation;
	private boolean isSupportExternalStorageInformation;
	/**
	 * Service name text. It is read through getSeriveName and written through setServiceName, not
	 * through a setInformation-prefixed method like the flags.
	 */
	private String SeviceNameInformation;
	private boolean isSupportTouchMoveInformation;
	private boolean isSupportTouchClickInformation;
	private boolean isSupportDragModeInformation;
	private boolean isSupportTextEditedInformation;
	private boolean isSupportKeyboardVisibleInformation;
	private boolean isSupport3DSoundInformation;
	private boolean isSupport3DSoundZoomingInformation;
	private boolean isSupportMusicIDInformation;
	/**
	 * This field and the next share their exact names with their getters. Java keeps field and
	 * method names apart, so inside isSupportScanWithSkip() the bare name reads this field rather
	 * than calling the method again.
	 */
	private boolean isSupportScanWithSkip;
	private boolean isSupportPlayWithPause;
	private boolean isSupport3DInformation;
	private boolean isSupportRepeatUIOffInformation;
	/**
	 * Only isSupportGamePad and setInformationSupportGamePad touch this field, so renaming it
	 * means changing both bodies.
	 */
	private boolean isSupportGamePadInformaion;
	private boolean isSupportBGMInformation;
	private boolean isSupportDiscInformation;
	private boolean isSupportInfoMediaLinkInformation;
	private boolean isSupportHDDInformation;
	private boolean isSupportUSBInformation;
	private boolean isSupportListMediaLinkInformation;
	private boolean isSupportPhoneToDeviceInformation;
	private boolean isSupportSecondTVInformation;
	private boolean isSupportVolumeInfoInformation;	
	private boolean isSupportCursorVisibleInformation;	
	private boolean isSupportVolChVisibleInformation;	
	private boolean isSupportNavigationButtonVisibleInformation;	
	private boolean isSupportContextUIInformation;	
	private boolean isSupportCurrentChannelInformation;	
	private boolean isSupportChannelListInformation;	
	private boolean isSupportFavoriteListInformation;	
	private boolean isSupportEPGInformation;	
	private boolean isSupportHandleChannelChangeInformation;
	private boolean isSupportChannelChangedInformation;	
	private boolean isSupportCallStateChangeInformation;	
	private boolean isSupportSoundPrivacyInformation;    	
	private boolean isSupportSyncStatusInformation;    			
	private boolean isSupportRadioInformation;	
	
	/**
	 * Only the two string assignments change anything here, since a Java boolean field already
	 * starts as false. Without them, SessionId and SeviceNameInformation would start as null.
	 */
	public ROAPCapabilityData(){
		isUDAPErrorInformation = false;
		// Because of this default, getSessionId on a new instance returns a non-null string.
		// Callers can use string methods on it without a null check until a setter stores null.
		SessionId = "NONE";
		isSupportWakeOnLanInformation = false;
		isSupportWifiDirectInformation = false;
		isSupportInternalStorageInformation = false;
		isSupportExternalStorageInformation = false;
		// Same default as the session id: getSeriveName returns "NONE" until setServiceName is
		// called.
		SeviceNameInformation = "NONE";
		isSupportTouchMoveInformation = false;
		isSupportTouchClickInformation = false;   
		isSupportDragModeInformation= false;
		isSupportTextEditedInformation = false;     
		isSupportKeyboardVisibleInformation = false; 
		isSupport3DSoundInformation = false;     
		isSupport3DSoundZoomingInformation  = false;
		isSupportMusicIDInformation = false;           
		isSupportScanWithSkip = false;	
		isSupportPlayWithPause = false; 	
		isSupport3DInformation = false;          
		isSupportRepeatUIOffInformation = false;   
		isSupportGamePadInformaion = false;      
		isSupportBGMInformation = false;         
		isSupportDiscInformation = false; 	
		isSupportInfoMediaLinkInformation = false; 
		isSupportHDDInformation = false; 	
		isSupportUSBInformation = false;		
		isSupportListMediaLinkInformation = false;	
		isSupportPhoneToDeviceInformation = false;	
		isSupportSecondTVInformation = false;		
		isSupportVolumeInfoInformation = false;	
		isSupportCursorVisibleInformation = false;	
		isSupportVolChVisibleInformation = false;	
		isSupportNavigationButtonVisibleInformation = false;	
		isSupportContextUIInformation = false;	
		isSupportCurrentChannelInformation = false;	
		isSupportChannelListInformation = false;	
		isSupportFavoriteListInformation = false;	
		isSupportEPGInformation = false;	
		isSupportHandleChannelChangeInformation = false;
		isSupportChannelChangedInformation = false;	
		isSupportCallStateChangeInformation = false;	
		isSupportSoundPrivacyInformation = false;   	
		isSupportSyncStatusInformation = false;    			
		isSupportRadioInformation = false;		
	}
	
	/**
	 * Returns the stored error flag directly. For example, after setInformationUDAPerror(true)
	 * this returns true, and it keeps doing so until a later call passes false.
	 */
	public boolean isUDAPerror(){
		return isUDAPErrorInformation;
	}
	
	public void setInformationUDAPerror(boolean value){
		this.isUDAPErrorInformation = value;
	}
	
	/**
	 * Returns the stored reference as is; if no setter call has happened, this is "NONE".
	 */
	public String getSessionId(){
		return SessionId;		
	}
	
	/**
	 * Overwrites the session id, and the last call wins: setting "A" and then "B" leaves
	 * getSessionId returning "B".
	 */
	public void setInformationSessionId(String Id){
		SessionId = Id;
	}
	
	/**
	 * The same pattern repeats for every flag below: the getter returns its field and the setter
	 * assigns it. Neither touches any other field, so turning on one capability never turns on
	 * another.
	 */
	public boolean isSupportWakeOnLan(){
		return isSupportWakeOnLanInformation;
	}
	
	public void setInformationSupportWakeOnLan(boolean value){
		this.isSupportWakeOnLanInformation = value;
	}
	
	public boolean isSupportWifiDirect(){
		return isSupportWifiDirectInformation;
	}
	
	public void setInformationSupportWifiDirect(boolean value){
		this.isSupportWifiDirectInformation = value;
	}
	
	public boolean isSupportInternalStorage(){
		return isSupportInternalStorageInformation;
	}
	
	public void setInformationSupportInternalStorage(boolean value){
		this.isSupportInternalStorageInformation = value;
	}
	
	public boolean isSupportExternalStorage(){
		return isSupportExternalStorageInformation;
	}
	
	public void setInformationSupportExternalStorage(boolean value){
		this.isSupportExternalStorageInformation = value;
	}
	
	/**
	 * The getter is spelled getSeriveName while the setter is setServiceName, and both use
	 * SeviceNameInformation. A text search for one spelling will miss the other accessor.
	 */
	public String getSeriveName(){
		return SeviceNameInformation;
	}
	
	/**
	 * Stores the given reference with no check, so a null or empty name is kept exactly as passed.
	 */
	public void setServiceName(String name){
		SeviceNameInformation = name;
	}

	public boolean isSupportTouchMove(){
		return isSupportTouchMoveInformation;
	}
	
	public void setInformationSupportTouchMove(boolean value){
		this.isSupportTouchMoveInformation = value;
	}
	
	public boolean isSupportTouchClick(){
		return isSupportTouchClickInformation;
	}
	public void setInformationSupportTouchClick(boolean value){
		this.isSupportTouchClickInformation = value;
	}
	
	public boolean isSupportDragMode(){
		return isSupportDragModeInformation;
	}
	public void setInformationSupportDragMode(boolean value){
		this.isSupportDragModeInformation = value;
	}
	
	public boolean isSupportTextEdited(){
		return isSupportTextEditedInformation;
	}
	public void setInformationSupportTextEdited(boolean value){
		this.isSupportTextEditedInformation = value;
	}
	
	public boolean isSupportKeyboardVisible(){
		return isSupportKeyboardVisibleInformation;
	}
	public void setInformationSupportKeyboardVisible(boolean value){
		this.isSupportKeyboardVisibleInformation = value;
	}
	
	public boolean isSupport3DSound(){
		return isSupport3DSoundInformation;
	}
	public void setInformationSupport3DSound(boolean value){
		this.isSupport3DSoundInformation = value;
	}
	
	/**
	 * Zooming is its own flag. The class does not require isSupport3DSound to be true before this
	 * one can be true.
	 */
	public boolean isSupport3DSoundZooming(){
		return isSupport3DSoundZoomingInformation;
	}
	public void setInformationSupport3DSoundZooming(boolean value){
		this.isSupport3DSoundZoomingInformation = value;
	}
	
	public boolean isSupportMusicID(){
		return isSupportMusicIDInformation;
	}
	public void setInformationSupportMusicID(boolean value){
		this.isSupportMusicIDInformation = value;
	}
	
	/**
	 * Returns the field of the same name; the field comment explains why this is not
	 * self-recursion.
	 */
	public boolean isSupportScanWithSkip(){
		return isSupportScanWithSkip;
	}
	public void setInformationSupportScanWithSkip(boolean value){
		this.isSupportScanWithSkip = value;
	}
	
	/**
	 * Like the method above, this reads the field named isSupportPlayWithPause, not itself.
	 */
	public boolean isSupportPlayWithPause(){
		return isSupportPlayWithPause;
	}
	public void setInformationSupportPlayWithPause(boolean value){
		this.isSupportPlayWithPause = value;
	}
	
	public boolean isSupport3D(){
		return isSupport3DInformation;
	}
	public void setInformationSupport3D(boolean value){
		this.isSupport3DInformation = value;
	}
	
	public boolean isSupportRepeatUIOff(){
		return isSupportRepeatUIOffInformation;
	}
	public void setInformationSupportRepeatUIOff(boolean value){
		this.isSupportRepeatUIOffInformation = value;
	}
	
	/**
	 * Reads isSupportGamePadInformaion, whose spelling differs from the method name.
	 */
	public boolean isSupportGamePad(){
		return isSupportGamePadInformaion;
	}
	public void setInformationSupportGamePad(boolean value){
		this.isSupportGamePadInformaion = value;
	}
	
	public boolean isSupportBGM(){
		return isSupportBGMInformation;
	}
	public void setInformationSupportBGM(boolean value){
		this.isSupportBGMInformation = value;
	}
	
	public boolean isSupportDisc(){
		return isSupportDiscInformation;
	}		
	public void setInformationSupportDisc(boolean value){
		this.isSupportDiscInformation = value;
	}
	
	/**
	 * InfoMediaLink and the ListMediaLink flag below are stored in separate fields, so setting one
	 * leaves the other unchanged.
	 */
	public boolean isSupportInfoMediaLink(){
		return isSupportInfoMediaLinkInformation;
	}
	
	public void setInformationSupportInfoMediaLink(boolean value){
		this.isSupportInfoMediaLinkInformation = value;
	}
	
	public boolean isSupportHDD(){
		return isSupportHDDInformation;
	}		
	public void setInformationSupportHDD(boolean value){
		this.isSupportHDDInformation = value;
	}
	
	public boolean isSupportUSB(){
		return isSupportUSBInformation;
	}
	
	public void setInformationSupportUSB(boolean value){
		this.isSupportUSBInformation = value;
	}
	public boolean isSupportListMediaLink(){
		return isSupportListMediaLinkInformation;
	}
	
	public void setInformationSupportListMediaLink(boolean value){
		this.isSupportListMediaLinkInformation = value;
	}
	public boolean isSupportPhoneToDevice(){
		return isSupportPhoneToDeviceInformation;
	}
	
	public void setInformationSupportPhoneToDevice(boolean value){
		this.isSupportPhoneToDeviceInformation = value;
	}
	public boolean isSupportSecondTV(){
		return isSupportSecondTVInformation;
	}	
	public void setInformationSupportSecondTV(boolean value){
		this.isSupportSecondTVInformation = value;
	}
	
	public boolean isSupportVolumeInfo(){
		return isSupportVolumeInfoInformation;
	}	
	public void setInformationSupportVolumeInfo(boolean value){
		this.isSupportVolumeInfoInformation = value;
	}
	
	public boolean isSupportCursorVisible(){
		return isSupportCursorVisibleInformation;
	}	
	public void setInformationSupportCursorVisible(boolean value){
		this.isSupportCursorVisibleInformation = value;
	}
	
	public boolean isSupportVolChVisible(){
		return isSupportVolChVisibleInformation;
	}	
	public void setInformationSupportVolChVisible(boolean value){
		this.isSupportVolChVisibleInformation = value;
	}
	
	public boolean isSupportNavigationButtonVisible(){
		return isSupportNavigationButtonVisibleInformation;
	}	
	public void setInformationSupportNavigationButtonVisible(boolean value){
		this.isSupportNavigationButtonVisibleInformation = value;
	}
	
	public boolean isSupportContextUI(){
		return isSupportContextUIInformation;
	}	
	public void setInformationSupportContextUI(boolean value){
		this.isSupportContextUIInformation = value;
	}
	
	public boolean isSupportCurrentChannel(){
		return isSupportCurrentChannelInformation;
	}	
	public void setInformationSupportCurrentChannel(boolean value){
		this.isSupportCurrentChannelInformation = value;
	}
	
	public boolean isSupportChannelList(){
		return isSupportChannelListInformation;
	}	
	public void setInformationSupportChannelList(boolean value){
		this.isSupportChannelListInformation = value;
	}
	
	public boolean isSupportFavoriteList(){
		return isSupportFavoriteListInformation;
	}	
	public void setInformationSupportFavoriteList(boolean value){
		this.isSupportFavoriteListInformation = value;
	}
	
	public boolean isSupportEPG(){
		return isSupportEPGInformation;
	}	
	public void setInformationSupportEPG(boolean value){
		this.isSupportEPGInformation = value;
	}
	
	/**
	 * HandleChannelChange and ChannelChanged are two independent flags, each with its own field
	 * and pair of accessors. Setting one leaves the other as it was.
	 */
	public boolean isSupportHandleChannelChange(){
		return isSupportHandleChannelChangeInformation;
	}
	public void setInformationSupportHandleChannelChange(boolean value){
		this.isSupportHandleChannelChangeInformation = value;
	}
	public boolean isSupportChannelChanged(){
		return isSupportChannelChangedInformation;
	}	
	public void setInformationSupportChannelChanged(boolean value){
		this.isSupportChannelChangedInformation = value;
	}
	
	public boolean isSupportCallStateChange(){
		return isSupportCallStateChangeInformation;
	}
	public void setInformationSupportCallStateChange(boolean value){
		this.isSupportCallStateChangeInformation = value;
	}
	public boolean isSupportSoundPrivacy(){
		return isSupportSoundPrivacyInformation;
	}	
	public void setInformationSupportSoundPrivacy(boolean value){
		this.isSupportSoundPrivacyInformation = value;
	}
	
	public boolean isSupportSyncStatus(){
		return isSupportSyncStatusInformation;
	}
	public void setInformationSupportSyncStatus(boolean value){
		this.isSupportSyncStatusInformation = value;
	}

	/**
	 * This is the last flag pair in the class. It has the same shape as the others: a private
	 * boolean field, a false assignment in the constructor, and an is/setInformation pair.
	 */
	public boolean isSupportRadio(){
		return isSupportRadioInformation;
	}
	/**
	 * Plain assignment, so passing false after true puts the flag back to the value the
	 * constructor gave it.
	 */
	public void setInformationSupportRadio(boolean value){
		this.isSupportRadioInformation = value;
	}

}
