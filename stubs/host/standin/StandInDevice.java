/*
 * Stand-in for a network device (disc player, home theater, recorder or set-top box): not the
 * device, only enough of it on loopback for the app to run against. It answers the RODP query on
 * the RODP port with its model name, MAC address and ROAP port; accepts ROAP connections; prints
 * each command it receives; answers the capability with an envelope built from the names it was
 * started with, the data queries from its fields, the contents information from the disc XML and
 * cover in stubs/host (or that there is no disc); and sends a playback event on PLAY, PAUSE and
 * STOP.
 *
 * Run alone: java standin.StandInDevice MODEL [CAPABILITY...], e.g. BP620 Disc MusicID
 */
package standin;

import com.lge.UDAP.ROAP.Roap;
import com.lge.UDAP.RODP.RODPManager;
import com.lge.UDAP.RODP.RODPQueryParam;
import com.lge.UDAP.RODP.RODPResponseParam;

import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

public class StandInDevice {
	// Which capability envelope element holds each name the stand-in can report
	private static final String[][] CAPABILITY_GROUPS = {
			{ "supportMagicPointer", "TouchMove", "TouchClick", "DragMode" },
			{ "supportGamePad", "ControlPadVisible" },
			{ "supportKeySet", "3DSound", "3DSoundZooming", "MusicID", "scanWithSkip", "playWithPause" },
			{ "supportContentsInfo", "BGM", "Disc" } };
	private static final int CHUNK_SIZE = 200;

	public final String modelName;
	public List<String> capabilities;
	public String macAddr = "00:1e:75:00:00:01";
	/** When set, the capability answer is an error envelope with this detail. */
	public String errorDetail = null;
	/** When set, the capability envelope has a line break and a tab between tags. */
	public boolean indented = false;
	public String dmrUuid = "stand-in-dmr-uuid";
	public boolean dmrAvailable = true;
	public boolean usbAvailable = false;
	public int textLimit = 80;
	/** The disc in the tray, null for none; its cover, null for none. */
	public String discXml;
	public byte[] cover;
	/** The music playing, as a disc XML; null when Music ID finds nothing. */
	public String musicXml;
	/** Everything received, one line each, e.g. "KEY KEYCODE_PLAY" or "TOUCH_MOVE 4 -2". */
	public final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();

	private DatagramSocket rodpSocket;
	private ServerSocket roapServer;

	public StandInDevice(String modelName, String... capabilities) throws IOException {
		this.modelName = modelName;
		this.capabilities = Arrays.asList(capabilities);
		discXml = new String(Files.readAllBytes(Paths.get("stubs/host/disc.xml")), StandardCharsets.UTF_8);
		musicXml = new String(Files.readAllBytes(Paths.get("stubs/host/music.xml")), StandardCharsets.UTF_8);
		cover = Files.readAllBytes(Paths.get("stubs/host/cover.png"));
	}

	public static void main(String[] args) throws Exception {
		StandInDevice device = new StandInDevice(args[0], Arrays.copyOfRange(args, 1, args.length));
		device.start();
		System.out.println("stand-in device " + args[0] + " on 127.0.0.1, ROAP port " + device.getRoapPort());
		Thread.currentThread().join();
	}

	public void start() throws IOException {
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		roapServer = new ServerSocket(0, 5, loopback);
		rodpSocket = new DatagramSocket(null);
		rodpSocket.setReuseAddress(true);
		rodpSocket.bind(new InetSocketAddress(loopback, RODPManager.RODP_PORT));
		daemon(new Runnable() {
			public void run() {
				answerQueries();
			}
		});
		daemon(new Runnable() {
			public void run() {
				acceptConnections();
			}
		});
	}

	public void stop() throws IOException {
		rodpSocket.close();
		roapServer.close();
	}

	public int getRoapPort() {
		return roapServer.getLocalPort();
	}

	/** The next line received, or null after timeoutMs. */
	public String nextReceived(long timeoutMs) throws InterruptedException {
		return received.poll(timeoutMs, TimeUnit.MILLISECONDS);
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "stand-in device");
		thread.setDaemon(true);
		thread.start();
	}

	private void log(String line) {
		System.out.println("stand-in device received: " + line);
		received.add(line);
	}

	// RODP: a query whose CRC32 matches gets this device's answer.
	private void answerQueries() {
		byte[] buffer = new byte[1024];
		try {
			while (true) {
				DatagramPacket query = new DatagramPacket(buffer, buffer.length);
				rodpSocket.receive(query);
				ByteBuffer packet = ByteBuffer.wrap(buffer, 0, query.getLength());
				CRC32 crc32 = new CRC32();
				crc32.update(buffer, RODPQueryParam.DATA_HEADER_SIZE, query.getLength() - RODPQueryParam.DATA_HEADER_SIZE);
				if (packet.getInt() != (int) crc32.getValue()) {
					log("RODP query with a wrong CRC32");
					continue;
				}
				log("RODP query");
				byte[] answer = new RODPResponseParam(macAddr, modelName, getRoapPort(), (byte) 0, null).getPacket();
				rodpSocket.send(new DatagramPacket(answer, answer.length, query.getSocketAddress()));
			}
		} catch (IOException e) {
			// closed by stop()
		}
	}

	private void acceptConnections() {
		try {
			while (true) {
				final Socket connection = roapServer.accept();
				daemon(new Runnable() {
					public void run() {
						serve(connection);
					}
				});
			}
		} catch (IOException e) {
			// closed by stop()
		}
	}

	private void serve(Socket connection) {
		try {
			DataInputStream in = new DataInputStream(connection.getInputStream());
			OutputStream out = connection.getOutputStream();
			while (true) {
				if (in.readUnsignedByte() != 0xFF || in.readUnsignedByte() != 0x12) {
					continue;
				}
				byte[] frame = new byte[in.readUnsignedByte()];
				in.readFully(frame);
				Roap.ROAPMessage message = Roap.ROAPMessage.parseFrom(frame);
				if (message.getType() == Roap.ROAPMessage.MessageType.COMMAND) {
					onCommand(message.getCommandMessage(), out);
				} else if (message.getType() == Roap.ROAPMessage.MessageType.REQUEST) {
					onRequest(message.getRequestMessage(), out);
				}
			}
		} catch (IOException e) {
			// the app closed the connection
		}
	}

	private void onCommand(Roap.CommandMessage command, OutputStream out) throws IOException {
		Roap.Touch touch = command.getTouchMessage();
		switch (command.getType()) {
		case KEY:
			Roap.Key.KeyCode code = command.getKeyMessage().getCode();
			log("KEY " + code);
			int playback = Arrays.asList(Roap.Key.KeyCode.KEYCODE_PLAY, Roap.Key.KeyCode.KEYCODE_PAUSE,
					Roap.Key.KeyCode.KEYCODE_STOP).indexOf(code);
			if (playback >= 0) {
				send(out, Roap.ROAPMessage.newBuilder().setType(Roap.ROAPMessage.MessageType.EVENT)
						.setEventMessage(Roap.EventMessage.newBuilder()
								.setType(Roap.EventMessage.EventType.PLAYBACK_STATUS).setStatus(playback)
								.setMediaType("Disc")));
			}
			break;
		case TOUCH_MOVE:
			log("TOUCH_MOVE " + touch.getX() + " " + touch.getY());
			break;
		case TOUCH_DRAG:
			log("TOUCH_DRAG " + touch.getDrag());
			break;
		case TOUCH_CLICK:
			log("TOUCH_CLICK");
			break;
		case TOUCH_WHEEL:
			log("TOUCH_WHEEL " + touch.getWheel());
			break;
		}
	}

	private void onRequest(Roap.RequestMessage request, OutputStream out) throws IOException {
		if (request.getType() == Roap.RequestMessage.RequestType.DATA) {
			Roap.Data.DataType type = request.getDataMessage().getType();
			log("DATA " + type);
			String value = type == Roap.Data.DataType.DMR_UUID ? dmrUuid
					: type == Roap.Data.DataType.DMR_AVAILABLE ? String.valueOf(dmrAvailable)
					: type == Roap.Data.DataType.USB_AVAILABLE ? String.valueOf(usbAvailable)
					: String.valueOf(textLimit);
			send(out, response(request.toBuilder().setDataMessage(request.getDataMessage().toBuilder().setValue(value))));
			return;
		}
		Roap.Demand demand = request.getDemandMessage();
		log("DEMAND " + demand.getType() + " " + demand.getParamList());
		if (demand.getType() == Roap.Demand.DemandType.CAPABILITY) {
			answer(out, demand, 0, 0, 0, envelope().getBytes(StandardCharsets.UTF_8));
		} else if (demand.getType() == Roap.Demand.DemandType.CONTENTS_INFO) {
			boolean isDisc = !"BGM".equals(demand.getParam(0));
			String xml = isDisc ? discXml : musicXml;
			int infoType = isDisc ? 0 : 1;
			if (xml == null) {
				// ROAPInformationResult: NO_DISC, OK, NO_INFO, NO_IMAGE, INVALID
				answer(out, demand, isDisc ? 0 : 2, infoType, 0, new byte[0]);
				return;
			}
			answer(out, demand, 1, infoType, 0, xml.getBytes(StandardCharsets.UTF_8));
			answer(out, demand, cover == null ? 3 : 1, infoType, 1, cover == null ? new byte[0] : cover);
		}
	}

	// Unless indented, the envelope has no text between tags.
	private String envelope() {
		StringBuilder xml = new StringBuilder("<envelope><ROAPError>").append(errorDetail == null ? 0 : 1)
				.append("</ROAPError><ROAPErrorDetail>").append(errorDetail == null ? "OK" : errorDetail)
				.append("</ROAPErrorDetail><session>1</session>");
		for (String[] group : CAPABILITY_GROUPS) {
			StringBuilder names = new StringBuilder();
			for (int i = 1; i < group.length; i++) {
				if (capabilities.contains(group[i])) {
					names.append("<name>").append(group[i]).append("</name>");
				}
			}
			if (names.length() > 0) {
				xml.append('<').append(group[0]).append('>').append(names).append("</").append(group[0]).append('>');
			}
		}
		xml.append("</envelope>");
		return indented ? xml.toString().replace("><", ">\n\t<") : xml.toString();
	}

	// An answer longer than CHUNK_SIZE goes in several messages, all but the last with more set.
	private void answer(OutputStream out, Roap.Demand demand, int result, int infoType, int dataType, byte[] payload)
			throws IOException {
		int offset = 0;
		do {
			int size = Math.min(CHUNK_SIZE, payload.length - offset);
			Roap.Demand.Builder part = demand.toBuilder().setResult(result).setInfoType(infoType).setDataType(dataType)
					.setPayload(ByteString.copyFrom(payload, offset, size)).setMore(offset + size < payload.length);
			send(out, response(Roap.RequestMessage.newBuilder().setType(Roap.RequestMessage.RequestType.DEMAND)
					.setDemandMessage(part)));
			offset += size;
		} while (offset < payload.length);
	}

	private static Roap.ROAPMessage.Builder response(Roap.RequestMessage.Builder answer) {
		return Roap.ROAPMessage.newBuilder().setType(Roap.ROAPMessage.MessageType.RESPONSE).setRequestMessage(answer);
	}

	private static void send(OutputStream out, Roap.ROAPMessage.Builder message) throws IOException {
		byte[] data = message.build().toByteArray();
		out.write(new byte[] { (byte) 0xFF, 0x12, (byte) data.length });
		out.write(data);
		out.flush();
	}
}
