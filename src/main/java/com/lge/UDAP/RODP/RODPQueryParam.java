package com.lge.UDAP.RODP;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
* @class			RODPQueryParam
* @brief		RODP를 사용하기 위해 사용되는 body part 메시지 정보를 정의한 클래스
*/
public class RODPQueryParam {
	public static final int DATA_CRC32_SIZE = 4;							// [ CRC32 ]
	public static final int DATA_VERSION_SIZE = 1;							// [ Version ]
	public static final int DATA_LENGTH_SIZE = 4;							// [ Length ]
	public static final int DATA_MAC_ADDR_SIZE = 17;						// [ macAddr ]
	public static final int DATA_PROTO_NAME_LENGTH_SIZE = 4;				// [ len ] controlProtoName 정보 문자열 길이
	public static final int DATA_MODEL_NAME_LENGTH_SZIE = 4;				// [ len ] modelName 정보 문자열 길이

	/**
	 * CRC32, version and length make 4 + 1 + 4 = 9 bytes. The length field counts only the bytes
	 * after this header.
	 */
	public static final int DATA_HEADER_SIZE = DATA_CRC32_SIZE + DATA_VERSION_SIZE + DATA_LENGTH_SIZE;

	private byte[] packet = null;

	/**************************************************************************
	 *  생성자
	 **************************************************************************/
	public RODPQueryParam(String macAddr, String protoName, String modelName, byte version){
		int crc32Offset			= 0;	// CRC32 진행 오프셋
		byte[] macaddr			= macAddr.getBytes();
		byte[] protoname		= protoName.getBytes();
		byte[] modelname		= modelName.getBytes();
		int protoLeng			= protoName.length();
		int modelLeng			= modelName.length();
		
		// With protoName "UDAP" and modelName "ABC" this is 17 + 4 + 4 + 4 + 3 = 32, so the packet
		// is 41 bytes. Lengths count chars while getBytes() fills the buffer, so each char must
		// encode to one byte and macAddr to exactly 17.
		int dataSize			= (DATA_MAC_ADDR_SIZE +
									DATA_PROTO_NAME_LENGTH_SIZE + protoLeng + 
									DATA_MODEL_NAME_LENGTH_SZIE + modelLeng);
		
		int packetSize			= dataSize + DATA_HEADER_SIZE;
		int crc32				= 0;
		ByteBuffer buffer		= ByteBuffer.allocate(packetSize);
			buffer.order(RODPManager.NETWORK_ENDIAN);

		// 우선 할당하고 CRC32 만 다시 구한다.
		buffer.putInt(crc32);
		buffer.put(version);
		buffer.putInt(dataSize);
		buffer.put(macaddr);
		buffer.putInt(protoLeng);
		buffer.put(protoname);
		buffer.putInt(modelLeng);
		buffer.put(modelname);

		// crc32 계산과 삽입
		crc32Offset	= packetSize - dataSize; 
		crc32	= makeCRC32(buffer.array(), crc32Offset);
		buffer.putInt(0, crc32);
		this.packet = buffer.array();
	}

	/**
	 * @brief		CRC32 값을 계산한다
	 * @param		data (byte[])
	 * @param		crc32Offset (int) : CRC32 를 구할 시작 오프셋
	 * @return		CRC32 값 (int)
	 */
	static int makeCRC32(byte[] data, int crc32Offset) {
		Checksum checksum	= new CRC32();
		checksum.update(data, crc32Offset, data.length - crc32Offset);
		// The cast keeps the low 32 bits of the unsigned value.
		return (int)checksum.getValue();
	}
	
	/**
	 * Returns the internal array itself.
	 */
	public byte[] getPacket(){
		return this.packet;
	}

}
