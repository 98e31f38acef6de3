package com.lge.magic.control.common;

import static com.lge.magic.control.common.Define.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.ROAP.Command.ROAPCommand.ROAPKeyCode;
import com.lge.UDAP.ROAP.Event.ROAPEventInterface;
import com.lge.UDAP.ROAP.ROAPBase;
import com.lge.UDAP.ROAP.ROAPManager;
import com.lge.UDAP.ROAP.Request.ROAPRequest;
import com.lge.UDAP.ROAP.Xml.ROAPCapabilityData;
import com.lge.UDAP.RODP.RODPManager;
import com.lge.UDAP.RODP.RODPQueryParam;
import com.lge.UDAP.RODP.RODPResponseParam;
import com.lge.magic.R;
import com.lge.magic.contents.DiscInformation;
import com.lge.magic.control.modelwise.BDPControlAct;
import com.lge.magic.control.modelwise.HRControlAct;
import com.lge.magic.control.modelwise.HTSControlAct;
import com.lge.magic.control.modelwise.STUControlAct;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

/**
 * The one device the screens talk to, and the devices found on the network. getInstance keeps
 * the latest context and handler it is given; results are posted to that handler, and with a
 * null handler they are dropped. In demo mode the list holds one demo device of each group, keys
 * go nowhere, and the disc information comes from the raw resources.
 */
public class DeviceManager {
	private static final String DISCOVERY_ADDRESS = "255.255.255.255";
	private static final int DISCOVERY_TIMEOUT = 2000;
	private static final int CONTINUOUS_KEY_DELAY = 200;
	// Android hides the Wi-Fi MAC address from apps and reports this one instead.
	private static final String QUERY_MAC = "02:00:00:00:00:00";
	private static final int DEMO_FIRST_DEVICE = 2;

	// In the order of the *_GROUP values
	private static final String[] MODEL_GROUPS = { MODEL_GROUP_BDP, MODEL_GROUP_HTS, MODEL_GROUP_HR, MODEL_GROUP_STU };
	private static final int[] GROUP_NAMES = { R.string.lg_bluray_player, R.string.lg_bluray_home_theater,
			R.string.lg_bluray_recorder, R.string.lg_smart_tv_upgrader };
	private static final Class<?>[] CONTROL_ACTS = { BDPControlAct.class, HTSControlAct.class, HRControlAct.class,
			STUControlAct.class };

	private static DeviceManager instance;
	private static Context context;
	private static volatile Handler handler;

	public boolean throughLauncher = false;
	public boolean isDemo = false;
	public String serverIP;
	public int serverPort;
	public byte serverType;

	// Replaced, never changed, so a list handed to an adapter stays as it was
	private ArrayList<RODPResponseParam> devices = new ArrayList<RODPResponseParam>();
	private final ArrayList<RODPResponseParam> demoDevices = new ArrayList<RODPResponseParam>();
	private volatile ROAPManager roapMan;
	private ROAPCapabilityData capability = new ROAPCapabilityData();
	private DiscInformation discInfo = new DiscInformation();
	private String curDeviceName;
	private int curDeviceGroup;
	private int curDevicePos;
	private String localIpAddress;

	private final Handler keyHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SEND_CONTINUOUS_KEY) {
				sendKeyCode((ROAPKeyCode) msg.obj);
				sendMessageDelayed(obtainMessage(SEND_CONTINUOUS_KEY, msg.obj), CONTINUOUS_KEY_DELAY);
			}
		}
	};

	private DeviceManager() {
		String[] demoModels = { MODEL_HTS_MTK, MODEL_HR_BCM, MODEL_BDP_BCM, MODEL_STU_MTK };
		for (int i = 0; i < demoModels.length; i++) {
			demoDevices.add(new RODPResponseParam("00:00:00:00:00:0" + i, demoModels[i], 0, (byte) 0, "Demo"));
		}
	}

	public static synchronized DeviceManager getInstance(Context ctx, Handler hd) {
		if (instance == null) {
			instance = new DeviceManager();
		}
		context = ctx;
		handler = hd;
		return instance;
	}

	private static void post(int what, Object obj) {
		Handler hd = handler;
		if (hd != null) {
			hd.obtainMessage(what, obj).sendToTarget();
		}
	}

	private SharedPreferences getPrefs() {
		return context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * The group (BDP_GROUP .. STU_GROUP) whose code the model name holds, in any case, or -1.
	 */
	private static int getGroup(String name) {
		String lName = name.toLowerCase(Locale.ENGLISH);
		for (int i = 0; i < MODEL_GROUPS.length; i++) {
			if (lName.contains(MODEL_GROUPS[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The group's title followed by the name, e.g. "LG Blu-ray Player BP620"; the name alone when
	 * it holds no group code.
	 */
	public static String getDeviceGroupName(String name) {
		int group = getGroup(name);
		return group < 0 ? name : context.getString(GROUP_NAMES[group]) + " " + name;
	}

	public static String getDisplayModelName(String name, String ip) {
		return "(" + ip + ")";
	}

	public String getCurDeviceDisplayName() {
		return getDeviceGroupName(curDeviceName + " " + getDisplayModelName(curDeviceName, serverIP));
	}

	// Discovery --------------------------------------------------------------------------------

	/**
	 * Posts RECEIVED_DISCOVERY_DATA as each device answers and RECEIVED_DISCOVERY_TIMEOUT at the
	 * end. The query goes to the address in the preferences, the broadcast address by default.
	 */
	public void scanDevices() {
		if (isDemo) {
			post(RECEIVED_DISCOVERY_DATA, null);
			post(RECEIVED_DISCOVERY_TIMEOUT, null);
			return;
		}
		devices = new ArrayList<RODPResponseParam>();
		final String address = getPrefs().getString(PREFERENCE_DISCOVERY_ADDRESS, DISCOVERY_ADDRESS);
		final RODPQueryParam query = new RODPQueryParam(QUERY_MAC, "ROAP", Build.MODEL, RODPResponseParam.VERSION);
		new Thread(new Runnable() {
			public void run() {
				try {
					RODPManager.discover(address, query, DISCOVERY_TIMEOUT, new RODPManager.OnDeviceFoundIF() {
						public void OnDeviceFound(final RODPResponseParam device) {
							keyHandler.post(new Runnable() {
								public void run() {
									addDevice(device);
								}
							});
						}
					});
				} catch (IOException e) {
					Log.e(LOG_TAG, "Discovery failed: " + e);
				}
				keyHandler.post(new Runnable() {
					public void run() {
						post(RECEIVED_DISCOVERY_TIMEOUT, null);
					}
				});
			}
		}).start();
	}

	private void addDevice(RODPResponseParam device) {
		for (RODPResponseParam known : devices) {
			if (known.getMacAddr().equals(device.getMacAddr())) {
				return;
			}
		}
		ArrayList<RODPResponseParam> more = new ArrayList<RODPResponseParam>(devices);
		more.add(device);
		devices = more;
		post(RECEIVED_DISCOVERY_DATA, null);
	}

	public ArrayList<RODPResponseParam> getDevices() {
		return isDemo ? demoDevices : devices;
	}

	public int getDeviceListSize() {
		return getDevices().size();
	}

	/**
	 * The position of the device last chosen, by its MAC address, or -1.
	 */
	public int getLastDeviceIndex() {
		String mac = getPrefs().getString(PREFERENCE_LAST_DEVICE_MAC, null);
		for (int i = 0; i < getDevices().size(); i++) {
			if (getDevices().get(i).getMacAddr().equals(mac)) {
				return i;
			}
		}
		return -1;
	}

	public void setLastDeviceMac(int pos) {
		RODPResponseParam device = getDevices().get(pos);
		getPrefs().edit().putString(PREFERENCE_LAST_DEVICE_MAC, device.getMacAddr())
				.putString(PREFERENCE_LAST_DEVICE_NAME, device.getModelName()).apply();
	}

	/**
	 * Makes the device at pos the current one and opens its group's control screen. A device of
	 * no known group opens nothing.
	 */
	public void startControlActivity(int pos) {
		RODPResponseParam device = getDevices().get(pos);
		int group = getGroup(device.getModelName());
		if (group < 0) {
			Log.e(LOG_TAG, "Unknown device: " + device.getModelName());
			return;
		}
		curDevicePos = pos;
		curDeviceName = device.getModelName();
		curDeviceGroup = group;
		serverIP = device.getHostIP();
		serverPort = device.getPort();
		serverType = device.getPortType();
		throughLauncher = false;

		Intent intent = new Intent(context, CONTROL_ACTS[group]);
		intent.putExtra(DEMO_MODE, isDemo);
		context.startActivity(intent);
	}

	/**
	 * Opens the demo devices' first screen, the disc player's.
	 */
	public void startDemo() {
		isDemo = true;
		startControlActivity(DEMO_FIRST_DEVICE);
	}

	// The current device ------------------------------------------------------------------------

	public void setCurDeviceName(String name) {
		curDeviceName = name;
	}

	public String getCurDeviceName() {
		return curDeviceName;
	}

	public void setCurDeviceGroup(int group) {
		curDeviceGroup = group;
	}

	public int getCurDeviceGroup() {
		return curDeviceGroup;
	}

	public int getCurDevicePos() {
		return curDevicePos;
	}

	public void setLocalIpAddress(String ip) {
		localIpAddress = ip;
	}

	public int getDPI() {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	public ROAPManager getROAPManager() {
		return roapMan;
	}

	/**
	 * Connects to serverIP and serverPort and demands the capability, then posts
	 * RECEIVED_DEVICE_CAPABILITY_OK, or _FAIL when the device can't be reached or answers with an
	 * error.
	 */
	public void getCapability() {
		isDemo = false;
		if (roapMan != null) {
			roapMan.close();
		}
		final String ip = serverIP;
		final int port = serverPort;
		new Thread(new Runnable() {
			public void run() {
				try {
					ROAPManager man = new ROAPManager(ip, port, new ROAPEventInterface());
					roapMan = man;
					man.demand.setOnCapability(new ROAPBase.OnResponseDemandCapabilityIF() {
						public void OnResponseDemandCapability(ROAPRequest.ROAPCapabilityResult status, ROAPCapabilityData capData) {
							capability = capData;
							boolean ok = status == ROAPRequest.ROAPCapabilityResult.OK && !capData.isUDAPerror();
							post(ok ? RECEIVED_DEVICE_CAPABILITY_OK : RECEIVED_DEVICE_CAPABILITY_FAIL, null);
						}
					});
					man.demand.demandCapability();
				} catch (IOException e) {
					Log.e(LOG_TAG, "Connection to " + ip + ":" + port + " failed: " + e);
					post(RECEIVED_DEVICE_CAPABILITY_FAIL, null);
				}
			}
		}).start();
	}

	public ROAPCapabilityData getCurDeviceCapability() {
		return capability;
	}

	public int getHTSType() {
		if (capability.isSupport3DSound()) {
			return HTS_3D_SOUND;
		}
		return capability.isSupport3DSoundZooming() ? HTS_SOUND_ZOOM : HTS_NO_SOUND;
	}

	// Keys -----------------------------------------------------------------------------------

	public void sendKeyCode(ROAPKeyCode keyCode) {
		if (!isDemo && roapMan != null) {
			roapMan.key.keyAction(ROAPCommand.ROAPActionCode.CLICK, keyCode);
		}
	}

	/**
	 * Sends the key now and again every CONTINUOUS_KEY_DELAY ms until stopContinuousKey.
	 */
	public void startContinuousKey(ROAPKeyCode keyCode) {
		sendKeyCode(keyCode);
		keyHandler.sendMessageDelayed(keyHandler.obtainMessage(SEND_CONTINUOUS_KEY, keyCode), CONTINUOUS_KEY_DELAY);
	}

	public void stopContinuousKey(ROAPKeyCode keyCode) {
		keyHandler.removeMessages(SEND_CONTINUOUS_KEY, keyCode);
	}

	public void startListenTextInputNoti() {
		roapMan.data.setOnTextLimit(new ROAPBase.OnResponseDataTextLimitIF() {
			public void OnResponseDataTextLimit(int nLimitCnt) {
				Log.d(LOG_TAG, "Text limit: " + nLimitCnt);
			}
		});
		roapMan.data.dataTextLimit();
	}

	// Disc information ---------------------------------------------------------------------------

	public DiscInformation getDiscInformation() {
		return discInfo;
	}

	/**
	 * Asks for the disc's information (isDisc) or the playing music's, then posts
	 * DISC_INFORMATION_READY or BGM_INFORMATION_READY with a DISC_* value as a String. The device
	 * sends the disc XML and then the cover; an answer without information ends it at once.
	 */
	public void requestDiscInformation(boolean isDisc) {
		discInfo = new DiscInformation();
		final int ready = isDisc ? DISC_INFORMATION_READY : BGM_INFORMATION_READY;
		if (isDemo) {
			Scanner demoData = new Scanner(context.getResources().openRawResource(R.raw.default_disc_info_data), "UTF-8");
			discInfo.parseDiscInformation(demoData.useDelimiter("\\A").next());
			demoData.close();
			discInfo.discImg = BitmapFactory.decodeResource(context.getResources(), R.raw.default_disc_info_thumb);
			post(ready, String.valueOf(DISC_OK));
			return;
		}
		final DiscInformation info = discInfo;
		roapMan.demand.setOnContentsInfo(new ROAPBase.OnResponseDemandContentsInfoIF() {
			public void OnResponseDemandContentsInfo(ROAPRequest.ROAPInformationResult status,
					ROAPRequest.ROAPContentsInfoType infoType, ROAPRequest.ROAPContentsDataType dataType, byte[] data) {
				boolean image = dataType == ROAPRequest.ROAPContentsDataType.IMAGE;
				if (data.length > 0 && image) {
					info.discImg = BitmapFactory.decodeByteArray(data, 0, data.length);
				} else if (data.length > 0) {
					info.parseDiscInformation(new String(data, StandardCharsets.UTF_8));
				}
				if (image || status != ROAPRequest.ROAPInformationResult.OK) {
					post(ready, String.valueOf(status.ordinal()));
				}
			}
		});
		roapMan.demand.demandContentsInfo(isDisc ? "Disc" : "BGM", "");
	}
}
