/*
 * Runs the protocol classes against a StandInDevice on loopback. Before each test the device
 * starts with a model name and capability names, and a ROAPManager connects to its ROAP port.
 * After each test the manager closes, then the device stops. Listener callbacks add to a blocking
 * queue, and answer() takes the next entry, so a callback that never comes fails its assertion
 * after 3 seconds instead of hanging the test.
 */
package com.lge.UDAP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Event.ROAPEvent;
import com.lge.UDAP.ROAP.Event.ROAPEventInterface;
import com.lge.UDAP.ROAP.Event.ROAPEventInterfaceStorage;
import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.ROAPManager;
import com.lge.UDAP.ROAP.Request.ROAPRequest;
import com.lge.UDAP.ROAP.Xml.ROAPCapabilityData;
import com.lge.UDAP.RODP.RODPManager;
import com.lge.UDAP.RODP.RODPQueryParam;
import com.lge.UDAP.RODP.RODPResponseParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInDevice;

/**
 * The protocol code against the stand-in device on loopback, as a caller uses it.
 */
public class ProtocolTest {
	private StandInDevice device;
	private ROAPManager roap;
	/**
	 * The queue is filled by callbacks and read by the test method; entries come out in the order
	 * they were added.
	 */
	private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();

	@Before
	public void start() throws Exception {
		device = new StandInDevice("BP620", "TouchMove", "ControlPadVisible", "MusicID", "Disc");
		device.start();
		roap = new ROAPManager("127.0.0.1", device.getRoapPort(), new ROAPEventInterface());
	}

	@After
	public void stop() throws Exception {
		roap.close();
		device.stop();
	}

	private Object answer() throws InterruptedException {
		// Returns null when nothing arrives within 3 seconds.
		return answers.poll(3, TimeUnit.SECONDS);
	}

	@Test
	public void keyActionReachesTheDevice() throws Exception {
		roap.key.keyAction(ROAPCommand.ROAPActionCode.CLICK, ROAPCommand.ROAPKeyCode.KEYCODE_VOLUME_UP);
		// nextReceived waits up to 3000 ms for the device's record of the next message it
		// received.
		assertEquals("KEY KEYCODE_VOLUME_UP", device.nextReceived(3000));
	}

	@Test
	public void eachDataAnswerReachesItsListener() throws Exception {
		// The limit is set before the query, so the answer must report 42.
		device.textLimit = 42;
		roap.data.setOnDMRUuid(new ROAPBase.OnResponseDataDMRUuidIF() {
			public void OnResponseDataDMRUuid(String uuid) {
				answers.add("uuid " + uuid);
			}
		});
		roap.data.setOnDMRAvailable(new ROAPBase.OnResponseDataDMRAvailableIF() {
			public void OnResponseDataDMRAvailable(boolean chk) {
				answers.add("dmr " + chk);
			}
		});
		roap.data.setOnUSBAvailable(new ROAPBase.OnResponseDataUSBAvailableIF() {
			public void OnResponseDataUSBAvailable(boolean chk) {
				answers.add("usb " + chk);
			}
		});
		roap.data.setOnTextLimit(new ROAPBase.OnResponseDataTextLimitIF() {
			public void OnResponseDataTextLimit(int nLimitCnt) {
				answers.add("limit " + nLimitCnt);
			}
		});
		// Each query's answer is awaited before the next query is sent, so every answer is matched
		// to its own listener.
		roap.data.dataDMRUuid();
		assertEquals("uuid stand-in-dmr-uuid", answer());
		roap.data.dataDMRAvailable();
		assertEquals("dmr true", answer());
		roap.data.dataUSBAvailable();
		assertEquals("usb false", answer());
		roap.data.dataTextLimit();
		assertEquals("limit 42", answer());
	}

	private ROAPCapabilityData demandCapability() throws Exception {
		roap.demand.setOnCapability(new ROAPBase.OnResponseDemandCapabilityIF() {
			public void OnResponseDemandCapability(ROAPRequest.ROAPCapabilityResult status, ROAPCapabilityData capData) {
				// Status goes into the queue before the data, so demandCapability reads them back
				// in that order.
				answers.add(status);
				answers.add(capData);
			}
		});
		roap.demand.demandCapability();
		assertEquals(ROAPRequest.ROAPCapabilityResult.OK, answer());
		return (ROAPCapabilityData) answer();
	}

	@Test
	public void capabilityCarriesTheDeviceFlags() throws Exception {
		ROAPCapabilityData capability = demandCapability();
		assertFalse(capability.isUDAPerror());
		assertTrue(capability.isSupportTouchMove());
		assertTrue(capability.isSupportGamePad());
		assertTrue(capability.isSupportMusicID());
		assertTrue(capability.isSupportDisc());
		assertFalse(capability.isSupport3DSound());
		assertFalse(capability.isSupportScanWithSkip());

		// The same demand again with device.indented set; the session id and flags must still come
		// through.
		device.indented = true;
		capability = demandCapability();
		assertFalse(capability.isUDAPerror());
		assertEquals("1", capability.getSessionId());
		assertTrue(capability.isSupportMusicID());
	}

	@Test
	public void errorEnvelopeMarksTheCapabilityAsError() throws Exception {
		// demandCapability still asserts an OK status here, so the error shows only through
		// isUDAPerror.
		device.errorDetail = "Busy";
		assertTrue(demandCapability().isUDAPerror());
	}

	@Test
	public void contentsInformationLongerThanAFrameArrivesWhole() throws Exception {
		roap.demand.setOnContentsInfo(new ROAPBase.OnResponseDemandContentsInfoIF() {
			public void OnResponseDemandContentsInfo(ROAPRequest.ROAPInformationResult status,
					ROAPRequest.ROAPContentsInfoType infoType, ROAPRequest.ROAPContentsDataType dataType, byte[] data) {
				answers.add(status + " " + infoType + " " + dataType);
				answers.add(data);
			}
		});
		// The device must receive exactly the two arguments, the second one empty.
		roap.demand.demandContentsInfo("Disc", "");
		assertEquals("DEMAND CONTENTS_INFO [Disc, ]", device.nextReceived(3000));
		// One demand yields two callbacks, the XML first and the cover image second.
		assertEquals("OK DISC XML", answer());
		byte[] xml = device.discXml.getBytes(StandardCharsets.UTF_8);
		// More than 255 bytes of XML ensures the answer spans more than one frame.
		assertTrue(xml.length > 255);
		assertArrayEquals(xml, (byte[]) answer());
		assertEquals("OK DISC IMAGE", answer());
		assertArrayEquals(device.cover, (byte[]) answer());
	}

	@Test
	public void storedEventInterfaceReceivesPlaybackStatus() throws Exception {
		ROAPEventInterface events = new ROAPEventInterface();
		events.setOnEventPlaybackStatusIF(new ROAPBase.OnEventPlaybackStatusIF() {
			public void OnEventPlaybackStatus(ROAPEvent.ROAPPlaybackStatus status, String mediaType, int dataType, int display) {
				answers.add(status);
			}
		});
		// The listener is registered through the storage class, not through the interface given to
		// the constructor, and the PLAY and STOP keys must each produce the matching event.
		ROAPEventInterfaceStorage.setRoapEventInterface(events);
		roap.key.keyAction(ROAPCommand.ROAPActionCode.CLICK, ROAPCommand.ROAPKeyCode.KEYCODE_PLAY);
		assertEquals(ROAPEvent.ROAPPlaybackStatus.PLAY, answer());
		roap.key.keyAction(ROAPCommand.ROAPActionCode.CLICK, ROAPCommand.ROAPKeyCode.KEYCODE_STOP);
		assertEquals(ROAPEvent.ROAPPlaybackStatus.STOP, answer());
	}

	@Test
	public void discoveryReturnsTheDevice() throws Exception {
		final List<RODPResponseParam> found = new ArrayList<RODPResponseParam>();
		// The assertions read found right after discover returns, so the device must have answered
		// within the 500 timeout.
		RODPManager.discover("127.0.0.1", new RODPQueryParam("02:00:00:00:00:00", "ROAP", "phone", (byte) 1), 500,
				new RODPManager.OnDeviceFoundIF() {
					public void OnDeviceFound(RODPResponseParam device) {
						found.add(device);
					}
				});
		assertEquals(1, found.size());
		assertEquals("BP620", found.get(0).getModelName());
		assertEquals("127.0.0.1", found.get(0).getHostIP());
		assertEquals(device.getRoapPort(), found.get(0).getPort());
		assertEquals(device.macAddr, found.get(0).getMacAddr());
	}

	@Test
	public void answerWithWrongCrcOrCutShortIsDropped() {
		// A packet is built from known fields and parsed whole, then one byte short, then with the
		// lowest bit of its second-to-last byte flipped; only the first parse may succeed.
		byte[] answer = new RODPResponseParam("00:1e:75:00:00:09", "HR920", 4321, (byte) 0, null).getPacket();
		assertEquals("HR920", RODPResponseParam.parse(answer, answer.length, "10.0.0.9").getModelName());
		assertNull(RODPResponseParam.parse(answer, answer.length - 1, "10.0.0.9"));
		answer[answer.length - 2] ^= 1;
		assertNull(RODPResponseParam.parse(answer, answer.length, "10.0.0.9"));
	}
}
