package com.lge.UDAP.ROAP.Xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects capability flags from a ROAP envelope into one ROAPCapabilityData. Support flags are
 * only ever set to true here, so a reused handler keeps results from earlier documents.
 */
public class XMLHandler extends DefaultHandler {

	/**************************************************************************
	 *  일반 객체
	 **************************************************************************/
	private ROAPCapabilityData roapCapabilityXml = new ROAPCapabilityData();
	
	/**************************************************************************
	 *  맴버 변수
	 **************************************************************************/
	private String childName;
	/**
	 * Holds the last container tag started and is never cleared on its end tag, so text after a
	 * container closes is still matched under it. It stays null until the first container tag
	 * starts.
	 */
	private String parentName;
	
	/**************************************************************************
	*  Getter
	**************************************************************************/
	public ROAPCapabilityData getCapability(){
		// Returns the same object the parser fills, so read it only after parsing finishes.
		return roapCapabilityXml;
	}
	
	/**************************************************************************
	*  SAX 콜백
	**************************************************************************/
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {			
		super.characters(ch, start, length);
		// A parser may split one element's text across several calls. Each chunk is matched on its
		// own and must equal the whole value to set a flag.
		String contents = new String(ch, start, length);
		System.out.println("characters:"+contents);
		
		// The childName checks run before any parentName check, so error and session tags are
		// handled whatever the current parent is.
		if (childName.equals("ROAPError")) { 								
			
		} else if (childName.equals("ROAPErrorDetail")) { 					
			// Any text other than exactly "OK" marks an error, and each call overwrites the
			// previous verdict.
			if (contents.equals("OK")) { 										
				roapCapabilityXml.setInformationUDAPerror(false);
			} else { 															
				roapCapabilityXml.setInformationUDAPerror(true);
			}
		} else if (childName.equals("session")) {							
			// Each call overwrites the session id, so only the last chunk delivered is kept.
			roapCapabilityXml.setInformationSessionId(contents);
		} else if (parentName.equals("device")) {	
			if (childName.equals("name")) {

				if (contents.equals("WakeOnLan"))
					roapCapabilityXml.setInformationSupportWakeOnLan(true); 
				else if (contents.equals("WifiDirect"))
					roapCapabilityXml.setInformationSupportWifiDirect(true); 
				else if (contents.equals("InternalStorage"))
					roapCapabilityXml.setInformationSupportInternalStorage(true); 
				else if (contents.equals("ExternalStorage"))
					roapCapabilityXml.setInformationSupportExternalStorage(true);
			}																	
		} else if (parentName.equals("service")) {		
			if (childName.equals("name")) {
				roapCapabilityXml.setServiceName(contents);
			}																	
		} else if (parentName.equals("supportMagicPointer")) {	
			if (childName.equals("name")) {

				if (contents.equals("TouchMove"))
					roapCapabilityXml.setInformationSupportTouchMove(true); 
				else if (contents.equals("TouchClick"))
					roapCapabilityXml.setInformationSupportTouchClick(true); 
				else if (contents.equals("DragMode"))
					roapCapabilityXml.setInformationSupportDragMode(true); 
			}																	
		} else if (parentName.equals("supportSmartText")) {					
			if (childName.equals("name")) {

				if (contents.equals("TextEdited")) 								
					roapCapabilityXml.setInformationSupportTextEdited(true);
				else if (contents.equals("KeyboardVisible")) 				
					roapCapabilityXml.setInformationSupportKeyboardVisible(true);
			}																	
		} else if (parentName.equals("supportShortCut")) {					//in case of supportShortCut
			// Names under supportShortCut are matched but set nothing.
			if (childName.equals("name")) {

			}																	
		} else if (parentName.equals("supportKeySet")) {					// in case of supportKeySet
			if (childName.equals("name")) {

				if (contents.equals("3DSound")) 								
					roapCapabilityXml.setInformationSupport3DSound(true);
				else if (contents.equals("3DSoundZooming")) 				
					roapCapabilityXml.setInformationSupport3DSoundZooming(true);
				else if (contents.equals("MusicID")) 							
					roapCapabilityXml.setInformationSupportMusicID(true);
				else if (contents.equals("scanWithSkip")) 					
					roapCapabilityXml.setInformationSupportScanWithSkip(true);
				else if (contents.equals("playWithPause")) 					
					roapCapabilityXml.setInformationSupportPlayWithPause(true);
				else if (contents.equals("3D")) 								
					roapCapabilityXml.setInformationSupport3D(true);
				else if (contents.equals("RepeatUIOff")) 					
					roapCapabilityXml.setInformationSupportRepeatUIOff(true);
			}																	
		} else if (parentName.equals("supportGamePad")) {					// in case of supportGamePad
			if (childName.equals("name")) {

				if (contents.equals("ControlPadVisible")) 						
					roapCapabilityXml.setInformationSupportGamePad(true);
			}																	

		} else if (parentName.equals("supportContentsInfo")) {				// in case of supportContentsInfo
			if (childName.equals("name")) {											

				if (contents.equals("BGM")) 									
					roapCapabilityXml.setInformationSupportBGM(true);
				else if (contents.equals("Disc")) 								
					roapCapabilityXml.setInformationSupportDisc(true);
				else if (contents.equals("MediaLink")) 						
					roapCapabilityXml.setInformationSupportInfoMediaLink(true);
			}																	
		} else if (parentName.equals("supportContentsList")) {				//in case of supportContentsList
			if (childName.equals("name")) {

				if (contents.equals("HDD")) 									
					roapCapabilityXml.setInformationSupportHDD(true);
				else if (contents.equals("USB")) 								
					roapCapabilityXml.setInformationSupportUSB(true);
				else if (contents.equals("MediaLink")) 						
					roapCapabilityXml.setInformationSupportListMediaLink(true);
			}																	
		} 	else if (parentName.equals("supportContentsStreaming")) {			// in case of supportContentsStreaming
			if (childName.equals("name")) {
											
				if (contents.equals("phoneToDevice")) 			
					roapCapabilityXml.setInformationSupportPhoneToDevice(true);
				else if (contents.equals("secondTV")) 			
					roapCapabilityXml.setInformationSupportSecondTV(true);
			}
		}else if (parentName.equals("supportSystemInformation")) {			// in case of supportSystemInformation
			if (childName.equals("name")) {

				if (contents.equals("VolumeInfo")) 
					roapCapabilityXml.setInformationSupportVolumeInfo(true);
			}																	
		} else if (parentName.equals("supportUIState")) {					// in case of supportUIState
			if (childName.equals("name")) {
											
				if (contents.equals("CursorVisible")) 						
					roapCapabilityXml.setInformationSupportCursorVisible(true);
				else if (contents.equals("VolChVisible"))
					roapCapabilityXml.setInformationSupportVolChVisible(true);
				else if (contents.equals("NavigationButtonVisible")) 		
					roapCapabilityXml.setInformationSupportNavigationButtonVisible(true);
				else if (contents.equals("ContextUI")) 		
					roapCapabilityXml.setInformationSupportContextUI(true);
			}																	
		} else if (parentName.equals("supportDirectChannel")) {				// in case of supportDirectChannel
			if (childName.equals("name")) {
											
				if (contents.equals("CurrentChannel")) 
					roapCapabilityXml.setInformationSupportCurrentChannel(true);
				else if (contents.equals("ChannelList")) 
					roapCapabilityXml.setInformationSupportChannelList(true);
				else if (contents.equals("FavoriteList")) 
					roapCapabilityXml.setInformationSupportFavoriteList(true);
				else if (contents.equals("EPG")) 
					roapCapabilityXml.setInformationSupportEPG(true);
				else if (contents.equals("HandleChannelChange")) 
					roapCapabilityXml.setInformationSupportHandleChannelChange(true);
				else if (contents.equals("ChannelChanged")) 
					roapCapabilityXml.setInformationSupportChannelChanged(true);
			}																	
		} else if (parentName.equals("supportCallStateChange")) {			// in case of supportCallStateChange
			if (childName.equals("name")) {
											
				if (contents.equals("callStateChange")) 
					roapCapabilityXml.setInformationSupportCallStateChange(true);
			}																	

		} else if (parentName.equals("supportSoundPrivacy")) {				// in case of supportSoundPrivacy
			// These three need no name tag: any text while one of them is the parent sets its
			// flag, which startElement has already set.
			roapCapabilityXml.setInformationSupportSoundPrivacy(true);
		} else if (parentName.equals("supportSyncStatus")) {
			roapCapabilityXml.setInformationSupportSyncStatus(true);
		} else if (parentName.equals("supportRadio")) {
			roapCapabilityXml.setInformationSupportRadio(true);
		}
	}
	
/**
 * childName is cleared here, so whitespace after a closing tag is not taken as its text;
 * parentName outlives its closing tag.
 */
@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		childName	= "";
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);	
		
		// Cleared on every start tag so that text of an unlisted element is not taken as belonging
		// to the previous name, session or error tag.
		childName	= "";
		// Only localName is compared, never qName. parentName changes only for the container tags
		// listed below.
		String xmlTag = localName;
		System.out.println("start localname:"+xmlTag);

		if (xmlTag.equals("envelope")) {					
			parentName = xmlTag;							

		} else if (xmlTag.equals("ROAPError")) {
			childName = xmlTag;									

		} else if (xmlTag.equals("ROAPErrorDetail")) {						// 에러인지 아닌지 확인
			childName = xmlTag;					

		} else if (xmlTag.equals("session")) {								// sessionID  capability query 시 받으므로 추가함
			childName = xmlTag;	

		} else if (xmlTag.equals("device")) {								// (1)General
			parentName = xmlTag;					

		} else if (xmlTag.equals("name")) {							
			childName = xmlTag;					

		} else if (xmlTag.equals("service")) {								//start 커맨드 관련
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportMagicPointer")) {					//(2) supportMagicPointer
			parentName = xmlTag;

		} else if (xmlTag.equals("supportSmartText")) {						//(3) supportSmartText
			parentName = xmlTag;		

		} else if (xmlTag.equals("supportGamePad")) {						//(4) supportGamePad
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportShortCut")) {						//(5) supportShortCut
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportContentsInfo")) {					//(6) supportContentsInfo
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportContentsList")) {					//(7) supportContentsList
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportContentsStreaming")) {				//(8) supportContentsStreaming
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportSystemInformation")) {				//(9) supportSystemInformation
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportUIState")) {						//(10) supportUIState
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportDirectChannel")) {					//(11) supportDirectChannel
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportCallStateChange")) {				//(12) supportCallStateChange
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportKeySet")) {						//(14) supportKeySet
			parentName = xmlTag;	

		} else if (xmlTag.equals("supportSoundPrivacy")) {					//(15) supportSoundPrivacy
			parentName = xmlTag;	
			// The tag's presence alone is enough; the flag is set before any text arrives.
			roapCapabilityXml.setInformationSupportSoundPrivacy(true);
		} else if (xmlTag.equals("supportSyncStatus")) {
			parentName = xmlTag;					
			roapCapabilityXml.setInformationSupportSyncStatus(true);
		} else if (xmlTag.equals("supportRadio")) {
			parentName = xmlTag;					
			roapCapabilityXml.setInformationSupportRadio(true);
		}
	}
}
