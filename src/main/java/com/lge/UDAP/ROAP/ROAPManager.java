/*
 * Keeps one TCP connection to a device running on two threads. The four sender objects are built
 * on a single pipe writer, and the sender thread drains the pipe to the socket in write order, so
 * callers never touch the socket. The receiver thread alone parses incoming frames, joins split
 * demand answers in parts, and dispatches them, so every response and event callback runs on that
 * thread. close() ends both loops by closing the pipe writer and the socket.
 */
package com.lge.UDAP.ROAP;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Command.ROAPKey;
import com.lge.UDAP.ROAP.Event.ROAPEvent;
import com.lge.UDAP.ROAP.Event.ROAPEventInterface;
import com.lge.UDAP.ROAP.Event.ROAPEventInterfaceStorage;
import com.lge.UDAP.ROAP.Request.ROAPData;
import com.lge.UDAP.ROAP.Request.ROAPDemand;
import com.lge.UDAP.ROAP.Request.ROAPRequest;
import com.lge.UDAP.ROAP.Response.ROAPResponse;
import com.lge.UDAP.ROAP.Response.ROAPResponseStorage;
import com.lge.UDAP.ROAP.Xml.XMLHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

/**
 * One ROAP connection to a device. The senders share one pipe; a sender thread copies the pipe
 * to the socket, and a receiver thread reads the device's frames and hands answers to the
 * listeners in ROAPResponseStorage and events to the ROAPEventInterface in use.
 */
public class ROAPManager implements ROAPEventInterfaceStorage.EventInterfaceRegister
{
	/**
	 * Milliseconds that socket.connect waits before the constructor fails with an IOException.
	 */
	private static final int CONNECT_TIMEOUT = 3000;
	/**
	 * Capacity of the pipe buffer, and also the largest chunk the sender copies to the socket at
	 * once.
	 */
	private static final int PIPE_SIZE = 4096;
	/**
	 * Milliseconds the sender sleeps after a failed pipe read before it reads again.
	 */
	private static final int WRITER_WAIT = 20;

	public final ROAPKey key;
	public final ROAPData data;
	public final ROAPCommand command;
	public final ROAPDemand demand;

	private final Socket socket = new Socket();
	private final PipedOutputStream pipeWriter = new PipedOutputStream();
	private final PipedInputStream pipeReader;
	/**
	 * Written by whichever thread registers a new interface and read by the receiver thread, hence
	 * volatile.
	 */
	private volatile ROAPEventInterface eventInterface;
	/**
	 * Set by close() before the streams shut. The receiver checks it only to stay quiet about the
	 * exception that the closed socket causes.
	 */
	private volatile boolean closed = false;

	// Parts of answers that come in several frames, joined by demand type (receiver thread only)
	private final HashMap<Roap.Demand.DemandType, ByteArrayOutputStream> parts =
			new HashMap<Roap.Demand.DemandType, ByteArrayOutputStream>();

	/**
	 * Connects to the device and starts both threads. Events go to eventInterface until another
	 * one is stored with ROAPEventInterfaceStorage.setRoapEventInterface.
	 */
	public ROAPManager(String ip, int port, ROAPEventInterface eventInterface) throws IOException
	{
		// Stored before either thread starts, so the first event already has a target.
		this.eventInterface = eventInterface;
		new ROAPEventInterfaceStorage(eventInterface).setOnEventInterfaceRegister(this);

		// Connecting the reader here is what lets the senders write, since a PipedOutputStream
		// with no reader throws IOException on write.
		pipeReader = new PipedInputStream(pipeWriter, PIPE_SIZE);
		key = new ROAPKey(pipeWriter);
		data = new ROAPData(pipeWriter);
		command = new ROAPCommand(pipeWriter);
		demand = new ROAPDemand(pipeWriter);

		// Blocks for up to CONNECT_TIMEOUT. On failure the constructor throws and neither thread
		// is started.
		socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
		new Thread(new Runnable() {
			public void run() {
				sendLoop();
			}
		}, "ROAP sender").start();
		new Thread(new Runnable() {
			public void run() {
				receiveLoop();
			}
		}, "ROAP receiver").start();
	}

	@Override
	public void OnEventInterfaceRegister(ROAPEventInterface eventInterface)
	{
		// Called back through ROAPEventInterfaceStorage; events after this go to the new
		// interface.
		this.eventInterface = eventInterface;
	}

	public void close()
	{
		// Set first, so the receiver's catch already sees closed when the socket close wakes it.
		closed = true;
		try
		{
			// Closing the writer makes the sender's read return -1 once the pipe is empty, which
			// ends its loop. Closing the socket makes the receiver's blocking read throw.
			pipeWriter.close();
			socket.close();
		}
		catch(IOException e)
		{
			System.out.println("ROAPManager close error:" + e);
		}
	}

	private void sendLoop()
	{
		byte[] buffer = new byte[PIPE_SIZE];
		try
		{
			OutputStream out = socket.getOutputStream();
			while(!closed)
			{
				int size;
				try
				{
					// Blocks until a sender writes and returns at most PIPE_SIZE bytes, which may
					// span several messages; that is harmless because the bytes are forwarded
					// unchanged and in order.
					size = pipeReader.read(buffer);
				}
				catch(IOException e)
				{
					// The last thread that wrote has ended and the pipe is empty: wait for the next
					// writer rather than spin.
					try
					{
						Thread.sleep(WRITER_WAIT);
					}
					catch(InterruptedException stop)
					{
						break;
					}
					continue;
				}
				// The read returns -1 only after the writer is closed and the pipe is drained.
				if(size < 0)
					break;
				out.write(buffer, 0, size);
				out.flush();
			}
		}
		catch(IOException e)
		{
			// A socket write failure ends the sender thread, and nothing here restarts it.
			System.out.println("ROAPManager send error:" + e);
		}
	}

	// Frames are 0xFF, 0x12, one length byte and one Roap message, as ROAPBase writes them.
	private void receiveLoop()
	{
		try
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while(true)
			{
				// Bytes are skipped until 0xFF is directly followed by 0x12. When the first byte
				// is 0xFF but the second is not 0x12, both bytes are already consumed before the
				// loop starts over.
				if(in.readUnsignedByte() != 255 || in.readUnsignedByte() != 18)
					continue;
				// The length is one unsigned byte, so a frame carries at most 255 message bytes;
				// longer demand answers arrive split across frames and are joined in onResponse.
				byte[] frame = new byte[in.readUnsignedByte()];
				in.readFully(frame);
				// parseFrom throws InvalidProtocolBufferException, an IOException, on a malformed
				// frame, and that ends the receiver just as a socket error does.
				Roap.ROAPMessage message = Roap.ROAPMessage.parseFrom(frame);
				// Messages of any other type are read and ignored.
				if(message.getType() == Roap.ROAPMessage.MessageType.EVENT)
					onEvent(message.getEventMessage());
				else if(message.getType() == Roap.ROAPMessage.MessageType.RESPONSE)
					onResponse(message.getRequestMessage());
			}
		}
		catch(IOException e)
		{
			// After close() the socket exception is expected, so it is reported only when the
			// connection failed on its own.
			if(!closed)
				System.out.println("ROAPManager receive error:" + e);
		}
	}

	private void onResponse(Roap.RequestMessage answer) throws IOException
	{
		// Fetched again for each answer, so a listener set after the connection started is still
		// reached.
		ROAPResponse listeners = ROAPResponseStorage.getRoapResponse();
		// Data answers arrive in one frame and are delivered at once. Their value is text:
		// DMR_AVAILABLE and USB_AVAILABLE are true only for "true" in any case, and TEXT_LIMIT
		// must be a decimal integer.
		if(answer.getType() == Roap.RequestMessage.RequestType.DATA)
		{
			String value = answer.getDataMessage().getValue();
			switch(answer.getDataMessage().getType())
			{
			case DMR_UUID:
				if(listeners.getOnDMRUuidIF() != null)
					listeners.getOnDMRUuidIF().OnResponseDataDMRUuid(value);
				break;
			case DMR_AVAILABLE:
				if(listeners.getOnDMRAvailableIF() != null)
					listeners.getOnDMRAvailableIF().OnResponseDataDMRAvailable(Boolean.parseBoolean(value));
				break;
			case USB_AVAILABLE:
				if(listeners.getOnUSBAvailableIF() != null)
					listeners.getOnUSBAvailableIF().OnResponseDataUSBAvailable(Boolean.parseBoolean(value));
				break;
			case TEXT_LIMIT:
				if(listeners.getOnResponseTextLimitIF() != null)
					listeners.getOnResponseTextLimitIF().OnResponseDataTextLimit(Integer.parseInt(value));
				break;
			}
			return;
		}

		// Every answer that is not DATA is handled as a demand answer.
		Roap.Demand answered = answer.getDemandMessage();
		// Payloads are joined per demand type. For example, a CAPABILITY answer sent as frames of
		// 200, 200 and 50 payload bytes, the first two with more set, reaches the listener once as
		// 450 bytes.
		ByteArrayOutputStream joined = parts.get(answered.getType());
		if(joined == null)
		{
			joined = new ByteArrayOutputStream();
			parts.put(answered.getType(), joined);
		}
		answered.getPayload().writeTo(joined);
		if(answered.getMore())
			return;
		// Removed before dispatch, so the next answer of this type starts from an empty buffer.
		parts.remove(answered.getType());
		byte[] payload = joined.toByteArray();

		switch(answered.getType())
		{
		case CAPABILITY:
			if(listeners.getOnCapabilityIF() != null)
			{
				XMLHandler handler = new XMLHandler();
				// The result is taken by its position in the enum: 0 is OK and 1 is FAIL.
				ROAPRequest.ROAPCapabilityResult status = ROAPRequest.ROAPCapabilityResult.values()[answered.getResult()];
				try
				{
					// XMLHandler matches localName, which a namespace-aware parser fills.
					SAXParserFactory factory = SAXParserFactory.newInstance();
					factory.setNamespaceAware(true);
					factory.newSAXParser().parse(new ByteArrayInputStream(payload), handler);
				}
				catch(Exception e)
				{
					System.out.println("ROAPManager capability error:" + e);
					// A parse error turns the result into FAIL, but the listener is still called
					// with whatever the handler had gathered up to that point.
					status = ROAPRequest.ROAPCapabilityResult.FAIL;
				}
				listeners.getOnCapabilityIF().OnResponseDemandCapability(status, handler.getCapability());
			}
			break;
		case CONTENTS_INFO:
			// Result, info type and data type are each taken by position in their ROAPRequest
			// enums, and the payload is passed as the joined bytes.
			if(listeners.getOnContentsInfoIF() != null)
				listeners.getOnContentsInfoIF().OnResponseDemandContentsInfo(
						ROAPRequest.ROAPInformationResult.values()[answered.getResult()],
						ROAPRequest.ROAPContentsInfoType.values()[answered.getInfoType()],
						ROAPRequest.ROAPContentsDataType.values()[answered.getDataType()], payload);
			break;
		// Answers of other demand types are joined and then dropped.
		default:
			break;
		}
	}

	private void onEvent(Roap.EventMessage event)
	{
		// Read once into a local, so a registration during dispatch cannot switch interfaces
		// halfway through.
		ROAPEventInterface listeners = eventInterface;
		if(listeners == null)
			return;
		// The status is taken as a position in the matching ROAPEvent enum and must lie within
		// that enum's range; for example, 1 under PLAYBACK_STATUS means PAUSE.
		int status = event.getStatus();
		switch(event.getType())
		{
		case SYNC_STATUS:
			if(listeners.getOnEventSyncStatusIF() != null)
				listeners.getOnEventSyncStatusIF().OnEventSyncStatus(ROAPEvent.ROAPSyncStatus.values()[status]);
			break;
		case PLAYBACK_STATUS:
			if(listeners.getOnEventPlaybackStatusIF() != null)
				listeners.getOnEventPlaybackStatusIF().OnEventPlaybackStatus(ROAPEvent.ROAPPlaybackStatus.values()[status],
						event.getMediaType(), event.getDataType(), event.getDisplay());
			break;
		case VIEW_STATUS:
			if(listeners.getOnEventViewStatusIF() != null)
				listeners.getOnEventViewStatusIF().OnEventViewStatus(ROAPEvent.ROAPViewStatus.values()[status],
						event.getMediaType(), event.getDataType());
			break;
		case USB_STATUS:
			if(listeners.getOnEventUSBStatusIF() != null)
				listeners.getOnEventUSBStatusIF().OnEventUSBStatus(ROAPEvent.ROAPUsbStatus.values()[status]);
			break;
		case SP_STATUS:
			if(listeners.getOnEventSPStatusIF() != null)
				listeners.getOnEventSPStatusIF().OnEventSPStatus(ROAPEvent.ROAPSpStatus.values()[status]);
			break;
		case NETWORK_STATUS:
			if(listeners.getOnEventNetworkStatusIF() != null)
				listeners.getOnEventNetworkStatusIF().OnEventNetworkStatus(ROAPEvent.ROAPNetworkStatus.values()[status]);
			break;
		case BGM_INFO_STATUS:
			if(listeners.getOnEventBGMInfoStatusIF() != null)
				listeners.getOnEventBGMInfoStatusIF().OnEventBGMInfoStatus(ROAPEvent.ROAPBGMInfoStatus.values()[status]);
			break;
		}
	}
}
