package com.lge.UDAP.RODP;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* @class		RODPResponseParam
* @brief		one device's answer to the RODP query, in the query's layout:
*				[ CRC32 ][ Version ][ Length ][ macAddr ][ len ][ modelName ][ ROAP port ][ port type ]
*/
public class RODPResponseParam {
	public static final int DATA_PORT_SIZE = 4;								// [ ROAP port ]
	public static final int DATA_PORT_TYPE_SIZE = 1;						// [ port type ]
	public static final byte VERSION = 1;

	private String macAddr;
	private String modelName;
	private int port;
	private byte portType;
	private String hostIP;
	private byte[] packet;

	/**
	 * Builds the answer a device sends; hostIP is where it came from, null on the device itself.
	 * macAddr must be 17 one-byte characters, as in RODPQueryParam.
	 */
	public RODPResponseParam(String macAddr, String modelName, int port, byte portType, String hostIP) {
		this.macAddr = macAddr;
		this.modelName = modelName;
		this.port = port;
		this.portType = portType;
		this.hostIP = hostIP;

		byte[] modelname = modelName.getBytes();
		int dataSize = RODPQueryParam.DATA_MAC_ADDR_SIZE + RODPQueryParam.DATA_MODEL_NAME_LENGTH_SZIE
				+ modelname.length + DATA_PORT_SIZE + DATA_PORT_TYPE_SIZE;
		ByteBuffer buffer = ByteBuffer.allocate(RODPQueryParam.DATA_HEADER_SIZE + dataSize);
		buffer.order(RODPManager.NETWORK_ENDIAN);
		buffer.putInt(0);
		buffer.put(VERSION);
		buffer.putInt(dataSize);
		buffer.put(macAddr.getBytes());
		buffer.putInt(modelname.length);
		buffer.put(modelname);
		buffer.putInt(port);
		buffer.put(portType);
		buffer.putInt(0, RODPQueryParam.makeCRC32(buffer.array(), RODPQueryParam.DATA_HEADER_SIZE));
		this.packet = buffer.array();
	}

	/**
	 * @brief		reads the first length bytes of data as an answer from hostIP
	 * @return		the device, or null when the answer is cut short or its CRC32 does not match
	 */
	public static RODPResponseParam parse(byte[] data, int length, String hostIP) {
		byte[] packet = Arrays.copyOf(data, length);
		ByteBuffer buffer = ByteBuffer.wrap(packet);
		buffer.order(RODPManager.NETWORK_ENDIAN);
		try {
			int crc32 = buffer.getInt();
			buffer.get();
			if (buffer.getInt() != length - RODPQueryParam.DATA_HEADER_SIZE
					|| crc32 != RODPQueryParam.makeCRC32(packet, RODPQueryParam.DATA_HEADER_SIZE)) {
				return null;
			}
			byte[] macaddr = new byte[RODPQueryParam.DATA_MAC_ADDR_SIZE];
			buffer.get(macaddr);
			byte[] modelname = new byte[buffer.getInt()];
			buffer.get(modelname);
			return new RODPResponseParam(new String(macaddr), new String(modelname), buffer.getInt(), buffer.get(), hostIP);
		} catch (BufferUnderflowException | NegativeArraySizeException e) {
			return null;
		}
	}

	public String getMacAddr() {
		return macAddr;
	}

	public String getModelName() {
		return modelName;
	}

	public int getPort() {
		return port;
	}

	public byte getPortType() {
		return portType;
	}

	public String getHostIP() {
		return hostIP;
	}

	public byte[] getPacket() {
		return packet;
	}
}
