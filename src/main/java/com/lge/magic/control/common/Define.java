/*
 * Shared constants that ControlAct imports statically: preference keys, the intent extras for
 * starting a control screen, model-name substrings with their group numbers, and message and
 * status codes. Several codes in different groups reuse the same values. A number is therefore
 * only meaningful together with the handler or switch that reads it.
 */
package com.lge.magic.control.common;

public class Define {
	/* Preference Information */
	public static final String PREFERENCE_FILENAME = "LGMagicPrefs";
	/**
	 * Keys inside the preference file named above.
	 */
	public static final String PREFERENCE_LAST_DEVICE_NAME = "LastDeviceName";
	public static final String PREFERENCE_LAST_DEVICE_MAC = "LastDeviceMAC";
	public static final String PREFERENCE_SPEED = "PointerSpeed";
	public static final String PREFERENCE_ACCELERATION = "PointerAcceleration";
	public static final String PREFERENCE_SOUND = "SoundEffects";
	public static final String PREFERENCE_VIBRATION = "VibrationEffects";
	// Where the RODP query goes (LGMagicPrefs): the broadcast address unless set
	public static final String PREFERENCE_DISCOVERY_ADDRESS = "DiscoveryAddress";
	
	/* Others */
	public static final String CUR_PACKAGE_NAME = "com.lge.magic";
	/**
	 * Intent extras read in ControlAct.onCreate: both flags as booleans, name and IP as strings,
	 * port as an int and port type as a byte, so senders must use the same types.
	 */
	public static final String DEMO_MODE = "isDemoMode";
	public static final String START_LAUNCHER = "throughLauncher";
	public static final String CUR_DEVICE_NAME = "deviceName";
	public static final String CUR_DEVICE_IP = "deviceIP";
	public static final String CUR_DEVICE_PORT = "devicePort";
	public static final String CUR_DEVICE_PORT_TYPE = "devicePortType";
	
	/**
	 * Length of a MAC in text form, six two-digit hex pairs plus five separators, e.g.
	 * 00:11:22:33:44:55.
	 */
	public static final int MAC_ADDRESS_SIZE = 17;
	public static final int INITIAL_SPEED = 5;
	public static final int INITIAL_ACCELERATION = 1;
	
	public final static int PROTO_SIZE = 8;
	public final static int UUID_SIZE = 12;
	public static final String LOG_TAG = "LGMagic";
	/* Model Group */
	public static final String MODEL_GROUP_TV = "tv";
	/**
	 * ControlAct tests a launcher device name with contains against these, in the order bp, bh,
	 * hr, sp; the tv value is not checked there.
	 */
	public static final String MODEL_GROUP_BDP = "bp";
	public static final String MODEL_GROUP_HR = "hr";
	public static final String MODEL_GROUP_HTS = "bh";
	public static final String MODEL_GROUP_STU = "sp";
	


	/**
	 * Group numbers passed to DeviceManager.setCurDeviceGroup after the substring match.
	 */
	public static final int BDP_GROUP = 0;
	public static final int HTS_GROUP = 1;
	public static final int HR_GROUP = 2;
	public static final int STU_GROUP = 3;


	// BDP Model Sub Name
    public static final String MODEL_BDP_MTK = "bp.320";
    public static final String MODEL_BDP_BCM = "bp.720";
	// HR Model Sub Name
	public static final String MODEL_HR_BCM = "hr.920";
    // BHT Model Sub Name
    public static final String MODEL_HTS_MTK = "bh.7520";
    // STU Model Sub Name
    public static final String MODEL_STU_MTK = "sp.820";
    public static final String MODEL_STU_BCM = "sp.520";

    // Received messages
	public static final int RECEIVED_DEVICE_INVALID_STATUS = 6;
	public static final int RECEIVED_DISC_INFORMATION_OK = 0;
	public static final int RECEIVED_DISC_INFORMATION_FAIL = 1;
	
	/* Messages to the control handler */
	public static final int RECEIVED_DISCOVERY_DATA = 0;
	/**
	 * Codes switched on by ControlAct's dHandler; discovery data and timeout share 0 and 1 with
	 * the disc-information results above.
	 */
	public static final int RECEIVED_DISCOVERY_TIMEOUT = 1;
	public static final int RECEIVED_DEVICE_CAPABILITY_OK = 2; // receive
																// capability
																// data OK
	public static final int RECEIVED_DEVICE_CAPABILITY_FAIL = 3; // receive
																	// capability
																	// data failed
	public static final int ERROR_UNKOWN_DEVICE = 4; // receive capability data
														// with unknown type
														// device or device is
														// not connected
    public static final int RECEIVED_TITLE_IMAGE_OK = 2;
	public static final int RECEIVED_TITLE_IMAGE_FAIL = 3;
	/**
	 * dHandler expects msg.obj for this code to be a DISC_* status as a decimal String.
	 */
	public static final int DISC_INFORMATION_READY = 4;
	public static final int BGM_INFORMATION_READY = 5;

	public static final int SEND_CONTINUOUS_KEY = 0;
	
	// Disc Status
	public static final int DISC_NO_DISC = 0;
	/**
	 * Cases handled by setDiscInfoView; DISC_INVALID_STATUS has no case there, so the drawer keeps
	 * its previous contents.
	 */
	public static final int DISC_OK = 1;
	public static final int DISC_NO_INFO = 2;
	public static final int DISC_NO_IMAGE = 3;
	public static final int DISC_INVALID_STATUS = 4;
	
	// Disc no Disc text
	public static final String TITLE_NO_DISC = "No Disc";

	// HTS sound status
	public static final int HTS_3D_SOUND = 0;
	public static final int HTS_SOUND_ZOOM = 1;
	public static final int HTS_NO_SOUND = 2;

}
