/*
 * A SAX handler that turns a ROAP capability reply into one ROAPCapabilityData. startElement
 * records the open context: container tags such as device or supportKeySet go into parentName, and
 * leaf tags such as name, session and ROAPErrorDetail go into childName. characters then uses that
 * pair to pick which field the text sets. endElement clears childName. The caller runs the parse
 * and then reads the result through getCapability; characters depends on startElement having
 * already set both names.
 */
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
	private ROAPCapabilityData roapCapabilityData = new ROAPCapabilityData();
	
	/**************************************************************************
	 *  맴버 변수
	 **************************************************************************/
	private String childName;
	/**
	 * Only the next known container tag overwrites this; nothing clears it. It stays null until
	 * envelope or a container opens, so the root element has to be one of those before any text
	 * arrives.
	 */
	private String parentName;
	
	/**************************************************************************
	*  Getter
	**************************************************************************/
	public ROAPCapabilityData getCapability(){
		// Returns the handler's own instance, not a copy, so values read before parsing ends may
		// still change.
		return roapCapabilityData;
	}
	
	/**************************************************************************
	*  SAX 콜백
	**************************************************************************/
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {			
		super.characters(ch, start, length);
		// SAX may split one text node over several calls, and each chunk is compared as a whole. A
		// value only matches if the parser delivers it in a single call.
		String contents = new String(ch, start, length);
		System.out.println("characters:"+contents);
		
		// ROAPError text is caught here, so it never reaches the parentName branches below and is
		// ignored.
		if (childName.equals("ROAPError")) { 								
			
		} else if (childName.equals("ROAPErrorDetail")) { 					
			// Only the exact text "OK" clears the error flag. "ok" or "OK " with a trailing space
			// sets it to true.
			if (contents.equals("OK")) { 										
				roapCapabilityData.setInformationUDAPerror(false);
			} else { 															
				roapCapabilityData.setInformationUDAPerror(true);
			}
		} else if (childName.equals("session")) {							
			// The last session chunk wins if several arrive.
			roapCapabilityData.setInformationSessionId(contents);
		} else if (parentName.equals("device")) {	
			if (childName.equals("name")) {

				if (contents.equals("WakeOnLan"))
					roapCapabilityData.setInformationSupportWakeOnLan(true); 
				else if (contents.equals("WifiDirect"))
					roapCapabilityData.setInformationSupportWifiDirect(true); 
				else if (contents.equals("InternalStorage"))
					roapCapabilityData.setInformationSupportInternalStorage(true); 
				else if (contents.equals("ExternalStorage"))
					roapCapabilityData.setInformationSupportExternalStorage(true);
			}																	
		} else if (parentName.equals("service")) {		
			if (childName.equals("name")) {
				// The service name replaces any earlier one; it is not accumulated.
				roapCapabilityData.setServiceName(contents);
			}																	
		} else if (parentName.equals("supportMagicPointer")) {	
			if (childName.equals("name")) {

				if (contents.equals("TouchMove"))
					roapCapabilityData.setInformationSupportTouchMove(true); 
				else if (contents.equals("TouchClick"))
					roapCapabilityData.setInformationSupportTouchClick(true); 
				else if (contents.equals("DragMode"))
					roapCapabilityData.setInformationSupportDragMode(true); 
			}																	
		} else if (parentName.equals("supportSmartText")) {					
			if (childName.equals("name")) {

				if (contents.equals("TextEdited")) 								
					roapCapabilityData.setInformationSupportTextEdited(true);
				else if (contents.equals("KeyboardVisible")) 				
					roapCapabilityData.setInformationSupportKeyboardVisible(true);
			}																	
		} else if (parentName.equals("supportShortCut")) {					//in case of supportShortCut
			if (childName.equals("name")) {

			}																	
		} else if (parentName.equals("supportKeySet")) {					// in case of supportKeySet
			if (childName.equals("name")) {

				// The matches are exact, so "3D" does not also set the 3DSound or 3DSoundZooming
				// flags, and the reverse is also true.
				if (contents.equals("3DSound")) 								
					roapCapabilityData.setInformationSupport3DSound(true);
				else if (contents.equals("3DSoundZooming")) 				
					roapCapabilityData.setInformationSupport3DSoundZooming(true);
				else if (contents.equals("MusicID")) 							
					roapCapabilityData.setInformationSupportMusicID(true);
				else if (contents.equals("scanWithSkip")) 					
					roapCapabilityData.setInformationSupportScanWithSkip(true);
				else if (contents.equals("playWithPause")) 					
					roapCapabilityData.setInformationSupportPlayWithPause(true);
				else if (contents.equals("3D")) 								
					roapCapabilityData.setInformationSupport3D(true);
				else if (contents.equals("RepeatUIOff")) 					
					roapCapabilityData.setInformationSupportRepeatUIOff(true);
			}																	
		} else if (parentName.equals("supportGamePad")) {					// in case of supportGamePad
			if (childName.equals("name")) {

				if (contents.equals("ControlPadVisible")) 						
					roapCapabilityData.setInformationSupportGamePad(true);
			}																	

		} else if (parentName.equals("supportContentsInfo")) {				// in case of supportContentsInfo
			if (childName.equals("name")) {											

				// "MediaLink" appears under two parents. Under supportContentsInfo it sets the
				// Info flag, while under supportContentsList the branch below sets the List flag.
				// Only the current parentName decides which one.
				if (contents.equals("BGM")) 									
					roapCapabilityData.setInformationSupportBGM(true);
				else if (contents.equals("Disc")) 								
					roapCapabilityData.setInformationSupportDisc(true);
				else if (contents.equals("MediaLink")) 						
					roapCapabilityData.setInformationSupportInfoMediaLink(true);
			}																	
		} else if (parentName.equals("supportContentsList")) {				//in case of supportContentsList
			if (childName.equals("name")) {

				if (contents.equals("HDD")) 									
					roapCapabilityData.setInformationSupportHDD(true);
				else if (contents.equals("USB")) 								
					roapCapabilityData.setInformationSupportUSB(true);
				else if (contents.equals("MediaLink")) 						
					roapCapabilityData.setInformationSupportListMediaLink(true);
			}																	
		} 	else if (parentName.equals("supportContentsStreaming")) {			// in case of supportContentsStreaming
			if (childName.equals("name")) {
											
				if (contents.equals("phoneToDevice")) 			
					roapCapabilityData.setInformationSupportPhoneToDevice(true);
				else if (contents.equals("secondTV")) 			
					roapCapabilityData.setInformationSupportSecondTV(true);
			}
		}else if (parentName.equals("supportSystemInformation")) {			// in case of supportSystemInformation
			if (childName.equals("name")) {

				if (contents.equals("VolumeInfo")) 
					roapCapabilityData.setInformationSupportVolumeInfo(true);
			}																	
		} else if (parentName.equals("supportUIState")) {					// in case of supportUIState
			if (childName.equals("name")) {
											
				if (contents.equals("CursorVisible")) 						
					roapCapabilityData.setInformationSupportCursorVisible(true);
				else if (contents.equals("VolChVisible"))
					roapCapabilityData.setInformationSupportVolChVisible(true);
				else if (contents.equals("NavigationButtonVisible")) 		
					roapCapabilityData.setInformationSupportNavigationButtonVisible(true);
				else if (contents.equals("ContextUI")) 		
					roapCapabilityData.setInformationSupportContextUI(true);
			}																	
		} else if (parentName.equals("supportDirectChannel")) {				// in case of supportDirectChannel
			if (childName.equals("name")) {
											
				if (contents.equals("CurrentChannel")) 
					roapCapabilityData.setInformationSupportCurrentChannel(true);
				else if (contents.equals("ChannelList")) 
					roapCapabilityData.setInformationSupportChannelList(true);
				else if (contents.equals("FavoriteList")) 
					roapCapabilityData.setInformationSupportFavoriteList(true);
				else if (contents.equals("EPG")) 
					roapCapabilityData.setInformationSupportEPG(true);
				else if (contents.equals("HandleChannelChange")) 
					roapCapabilityData.setInformationSupportHandleChannelChange(true);
				else if (contents.equals("ChannelChanged")) 
					roapCapabilityData.setInformationSupportChannelChanged(true);
			}																	
		} else if (parentName.equals("supportCallStateChange")) {			// in case of supportCallStateChange
			if (childName.equals("name")) {
											
				if (contents.equals("callStateChange")) 
					roapCapabilityData.setInformationSupportCallStateChange(true);
			}																	

		} else if (parentName.equals("supportSoundPrivacy")) {				// in case of supportSoundPrivacy
			// childName is not checked here, so any text under this parent sets the flag,
			// including whitespace between tags. startElement already sets it when the tag opens.
			roapCapabilityData.setInformationSupportSoundPrivacy(true);
		} else if (parentName.equals("supportSyncStatus")) {
			// As with supportSoundPrivacy, any text reaching this parent keeps the flag true.
			// Because parentName outlives the closing tag, that includes whitespace after it,
			// until another container opens.
			roapCapabilityData.setInformationSupportSyncStatus(true);
		} else if (parentName.equals("supportRadio")) {
			roapCapabilityData.setInformationSupportRadio(true);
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
		
		// Cleared for every tag, so text directly inside a container or an unknown tag has an
		// empty childName and fails every name check. Unknown tags leave parentName unchanged.
		childName	= "";
		// localName is used, so the parser must be namespace-aware. Otherwise SAX may pass an
		// empty localName, no tag matches, and parentName stays null.
		String xmlTag = localName;
		System.out.println("start localname:"+xmlTag);

		// The root tag gives parentName a non-null value, so the parentName.equals calls in
		// characters work before any capability container has been seen.
		if (xmlTag.equals("envelope")) {					
			parentName = xmlTag;							

		} else if (xmlTag.equals("ROAPError")) {
			// Routes ROAPError text to the empty branch in characters so it cannot fall through to
			// a stale parent.
			childName = xmlTag;									

		} else if (xmlTag.equals("ROAPErrorDetail")) {						// 에러인지 아닌지 확인
			childName = xmlTag;					

		} else if (xmlTag.equals("session")) {								// sessionID  capability query 시 받으므로 추가함
			childName = xmlTag;	

		} else if (xmlTag.equals("device")) {								// (1)General
			// The name children that follow are read as general device features such as WakeOnLan.
			parentName = xmlTag;					

		} else if (xmlTag.equals("name")) {							
			// The only leaf tag under the containers. Its meaning comes entirely from whichever
			// container tag last set parentName.
			childName = xmlTag;					

		} else if (xmlTag.equals("service")) {								//start 커맨드 관련
			// Name text under service sets the service name instead of a support flag.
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
			// Setting the flag when the tag opens makes an empty element such as
			// <supportSoundPrivacy/> count, even though characters is never called for it.
			roapCapabilityData.setInformationSupportSoundPrivacy(true);
		} else if (xmlTag.equals("supportSyncStatus")) {
			parentName = xmlTag;					
			// This is set on the opening tag, like supportSoundPrivacy, so the element needs no
			// text or children.
			roapCapabilityData.setInformationSupportSyncStatus(true);
		} else if (xmlTag.equals("supportRadio")) {
			parentName = xmlTag;					
			// This is set on the opening tag as well, so an empty supportRadio element is enough
			// to mark support.
			roapCapabilityData.setInformationSupportRadio(true);
		}
	}
}
