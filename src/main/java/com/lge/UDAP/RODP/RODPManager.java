package com.lge.UDAP.RODP;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteOrder;

/**
* @class		RODPManager
* @brief		RODP discovery: one query to an address on the RODP port, then every answer until a timeout
*/
public class RODPManager {
	public static final ByteOrder NETWORK_ENDIAN = ByteOrder.BIG_ENDIAN;
	public static final int RODP_PORT = 9740;							// UDP port the devices listen on
	private static final int RECEIVE_BUFFER_SIZE = 1024;

	public interface OnDeviceFoundIF {
		public void OnDeviceFound(RODPResponseParam device);
	}

	/**
	 * @brief		sends the query and hands each answer whose CRC32 matches to the listener
	 * @param		address (String) : where the query goes, a broadcast address or one device
	 * @param		timeout (int) : how long answers are awaited, in milliseconds
	 */
	public static void discover(String address, RODPQueryParam query, int timeout, OnDeviceFoundIF listener) throws IOException {
		DatagramSocket socket = new DatagramSocket();
		try {
			socket.setBroadcast(true);
			byte[] packet = query.getPacket();
			socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName(address), RODP_PORT));

			long end = System.currentTimeMillis() + timeout;
			byte[] buffer = new byte[RECEIVE_BUFFER_SIZE];
			for (long left = timeout; left > 0; left = end - System.currentTimeMillis()) {
				DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
				socket.setSoTimeout((int) left);
				try {
					socket.receive(answer);
				} catch (SocketTimeoutException e) {
					break;
				}
				RODPResponseParam device = RODPResponseParam.parse(answer.getData(), answer.getLength(),
						answer.getAddress().getHostAddress());
				if (device != null) {
					listener.OnDeviceFound(device);
				}
			}
		} finally {
			socket.close();
		}
	}
}
