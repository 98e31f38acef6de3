/*
 * Provides the base screen for controlling one chosen device. Its views are only looked up and
 * wired after DeviceManager reports the device's capabilities back through dHandler. After that
 * the subclass's setControlView adds its own layout. A launcher intent supplies the device name,
 * address, port and port type, which are copied into DeviceManager together with the phone's Wi-Fi
 * address. Otherwise a demo flag either builds the UI at once or requests capabilities first. The
 * same handler feeds the device drop-down from discovery results and fills the disc-info drawer
 * when disc status arrives.
 */
package com.lge.magic.control.common;

import static com.lge.magic.control.common.Define.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.UDAP.RODP.RODPResponseParam;
import com.lge.magic.R;
import com.lge.magic.contents.DiscInfoBDAct;
import com.lge.magic.contents.DiscInfoCDAct;
import com.lge.magic.contents.DiscInfoImageAct;
import com.lge.magic.contents.DiscInformation;
import com.lge.magic.ui.DeviceDropDownListAdapter;
import com.lge.magic.ui.MultiDirectionSlidingDrawer;
import com.lge.magic.ui.PopupManager;

/**
 * Subclasses supply setControlView, which runs once the common views exist, and openTrickPad,
 * which runs after the Play Now button has sent a play key.
 */
public abstract class ControlAct extends Activity {

    /**
     * Root frame filled in initView; addControlView inserts into it at index 0, so the subclass
     * layout is drawn behind the header and drawer already inside it.
     */
    protected FrameLayout layoutRoot;

    private RelativeLayout layoutTop;
    private Button btnPower;
    private ImageView imageSelector;
    private ImageView imageBox;
    private TextView textCurrentDevice;
    private ListView listDevices;

    private LinearLayout layoutExpand; // device selector
    private LinearLayout progressWait; // device selector

    private MultiDirectionSlidingDrawer drawerDiscInfo; // disc Info
    private LinearLayout layoutDimmedBg; // disc Info
    private ImageView imgArrow;

    /**
     * Assigned in initView, or in the capability-failure branch where initView has not run yet;
     * the power and retry listeners all depend on it.
     */
    private PopupManager popupMan;
    public DeviceManager deviceMan;
    private SoundPool sndPool;

    /**
     * True while the device drop-down is expanded; the selector image flips it, picking an item
     * resets it, and showDeviceListView only reveals the list while it is true.
     */
    private boolean isDropDownOpened = false;
    /**
     * Read only on the non-launcher path; when true the UI is built without contacting a device
     * and capability lookups are skipped.
     */
    protected boolean isDemo = false;
    public boolean throughLauncher = false;

    /**
     * Set only on the launcher path, where initView shows this name's group instead of building
     * one from DeviceManager's device list.
     */
    public String selectDeviceName;

    /**
     * Retrying closes the popup and requests capabilities again, so dHandler will receive another
     * OK or FAIL message.
     */
    private OnClickListener retryOKListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            HapticEffectManager.hapticEffect();
            popupMan.closePopupWindow();
            deviceMan.getCapability();
        }
    };

    /**
     * Declining the retry leaves nothing to control, so the screen closes.
     */
    private OnClickListener retryCancelListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            HapticEffectManager.hapticEffect();
            popupMan.closePopupWindow();
            finish();
        }
    };

    /**
     * Receives DeviceManager results on the main thread; the cases use the control-handler codes
     * from Define, and anything else goes to the default Handler behaviour.
     */
    public Handler dHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case RECEIVED_DISCOVERY_DATA:
                Log.d(LOG_TAG, "Choose, received data");
                // A discovery reply refreshes the drop-down; the index passed through is only
                // logged further down.
                showDeviceListView(deviceMan.getLastDeviceIndex());
                break;
            case RECEIVED_DISCOVERY_TIMEOUT:
                Log.e(LOG_TAG, "Choose, received timeout" + msg.obj);
                break;
            case RECEIVED_DEVICE_CAPABILITY_OK:
                Log.e(LOG_TAG, "Capa OK");
                // Order matters: initView fills the fields that setListener dereferences, and
                // setControlView needs layoutRoot from initView.
                initView();
                setListener();
                setControlView();
                break;
            case RECEIVED_DEVICE_CAPABILITY_FAIL:
                Log.e(LOG_TAG, "Dev Capa Failed");
                // On this path initView has not run, so the popup manager is fetched here,
                // anchored to the header view.
                popupMan = PopupManager.getInstance(
                        ControlAct.this,
                        findViewById(R.id.layout_top_background));
                popupMan.showPopupWindow(true, R.string.device_connect_fail,
                        R.string.ok, R.string.cancel, retryOKListener,
                        retryCancelListener);
                break;
            case DISC_INFORMATION_READY:
                // The disc status arrives as a String in msg.obj and is parsed into a DISC_* code;
                // a non-numeric string would throw NumberFormatException here.
                setDiscInfoView(Integer.parseInt((String) msg.obj));
                break;
            default:
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Shared by the drawer's views; the drawer layout's own id is registered too but matches no
     * case, so tapping it does nothing.
     */
    private OnClickListener discInfoOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.img_disc:
                HapticEffectManager.hapticEffect();
                Intent imgIntent = new Intent(ControlAct.this,
                        DiscInfoImageAct.class);
                startActivity(imgIntent);
                break;
            case R.id.btn_play_now:
                HapticEffectManager.hapticEffect();
                // Play Now sends the play key, closes the drawer, hides the dimmed backdrop and
                // then hands control to the subclass's trick pad.
                deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_PLAY);
                drawerDiscInfo.close();
                layoutDimmedBg.setVisibility(View.INVISIBLE);
                openTrickPad();
                break;
            case R.id.btn_disc_info:
                HapticEffectManager.hapticEffect();
                // The isBD flag picks the detail screen: BD details when set, CD details for every
                // other disc.
                if (deviceMan.getDiscInformation().isBD) {
                    Intent discInfoIntent = new Intent(ControlAct.this,
                            DiscInfoBDAct.class);
                    startActivity(discInfoIntent);
                } else {
                    Intent discInfoIntent = new Intent(ControlAct.this,
                            DiscInfoCDAct.class);
                    startActivity(discInfoIntent);
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Handles the header, power, selector and backdrop clicks; the header itself is registered in
     * setListener but falls to default.
     */
    private OnClickListener controlOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.layout_dimmed_bg:
                // Only closes the drawer here; the drawer's close listener is what hides the
                // backdrop and resets the arrow.
                Log.d(LOG_TAG, "layoutDimmedBg clicked" + layoutDimmedBg);
                drawerDiscInfo.close();
                break;
            case R.id.btn_power:
                HapticEffectManager.hapticEffect();
                popupMan.showPopupWindow(true, R.string.power_off,
                        R.string.ok, R.string.cancel, powerOffOKListener,
                        powerOffCancelListener);
                break;
            case R.id.image_device_list_top:
                HapticEffectManager.hapticEffect();
                // Opening starts a scan and shows the waiting spinner; the list itself appears
                // later when discovery data reaches dHandler, and the flag flips after either
                // branch.
                if (!isDropDownOpened) {
                    // When device list is closed, scan & show devices
                    deviceMan.scanDevices();
                    changeDeviceListView();
                } else { // Or hide it
                    hideDeviceListView();
                }
                isDropDownOpened = !isDropDownOpened;
                break;
            default:
                break;
            }
        }
    };

    /**
     * Confirming power-off sends the power key before finishing, so the command leaves while
     * DeviceManager is still in use.
     */
    private OnClickListener powerOffOKListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            HapticEffectManager.hapticEffect();
            deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_POWER);
            popupMan.closePopupWindow();
            finish();
        }
    };

    private OnClickListener powerOffCancelListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            HapticEffectManager.hapticEffect();
            popupMan.closePopupWindow();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(LOG_TAG, "ControlAct onCreate");

        throughLauncher = getIntent().getBooleanExtra(START_LAUNCHER, false);
        Log.e(LOG_TAG, "Strat launcher : " + throughLauncher);

        // Launcher path: connection details come from the extras, and the UI is built later by the
        // capability reply, so the method returns before the demo/normal setup.
        if (throughLauncher) {
            // set the through launching flag in the controllers

            HapticEffectManager.initHapticEffect(this, sndPool);
            deviceMan = DeviceManager.getInstance(this, dHandler);
            deviceMan.throughLauncher = throughLauncher;

            // START_LAUNCHER was present, so the extras bundle exists; a missing name would leave
            // selectDeviceName null and the contains checks below would throw.
            selectDeviceName = getIntent().getExtras().getString(CUR_DEVICE_NAME);
            Log.d(LOG_TAG, "selectDeviceName : " + selectDeviceName);
            
            deviceMan.setCurDeviceName(selectDeviceName);

            deviceMan.serverIP = getIntent().getExtras().getString(CUR_DEVICE_IP);
            Log.d(LOG_TAG, "serverIP : " + deviceMan.serverIP);

            deviceMan.serverPort = getIntent().getExtras().getInt(
                    CUR_DEVICE_PORT);
            Log.d(LOG_TAG, "serverPort : " + deviceMan.serverPort);
            
            deviceMan.serverType = getIntent().getExtras().getByte(
                    CUR_DEVICE_PORT_TYPE);
            Log.d(LOG_TAG, "serverPortType : " + deviceMan.serverType);

            setContentView(R.layout.control_main);

            // Set the current Device EnumID if 'throughLauncher' is true..
            if (selectDeviceName.contains(Define.MODEL_GROUP_BDP)) {
                // The first matching substring wins, checked as BDP, HTS, HR, then STU; a name
                // containing none of them leaves the current group unchanged.
                deviceMan.setCurDeviceGroup(Define.BDP_GROUP);
            } else if (selectDeviceName.contains(Define.MODEL_GROUP_HTS)) {
                deviceMan.setCurDeviceGroup(Define.HTS_GROUP);
            } else if (selectDeviceName.contains(Define.MODEL_GROUP_HR)) {
                deviceMan.setCurDeviceGroup(Define.HR_GROUP);
            } else if (selectDeviceName.contains(Define.MODEL_GROUP_STU)) {
                deviceMan.setCurDeviceGroup(Define.STU_GROUP);
            }              

            // set the local IP address
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ip = wifiInfo.getIpAddress();
            // getIpAddress holds the first octet in the lowest byte, so masking and shifting by 0,
            // 8, 16 and 24 gives dotted form; e.g. 0x0100A8C0 becomes 192.168.0.1.
            String ipString = Integer.toString(ip & 0xff);

            // append the remaining octets (little-endian int)
            for (int i = 8; i <= 24; i += 8) {
                ipString = ipString.concat(".");
                ipString = ipString.concat(Integer.toString((ip >> i) & 0xff));
            }
            System.out.println("wifi ip : " + ipString);
            deviceMan.setLocalIpAddress(ipString);
            
            // If 'throughLauncher' is true, send the capability.
            deviceMan.getCapability();
            return;
        }

        // Non-launcher path: demo mode decides below whether a device is contacted at all.
        isDemo = getIntent().getBooleanExtra(DEMO_MODE, false);

        setContentView(R.layout.control_main);

        // Fetched again in onResume with the same arguments.
        deviceMan = DeviceManager.getInstance(this, dHandler);

        Log.d(LOG_TAG, "DPI:" + deviceMan.getDPI());

        Configuration config = getResources().getConfiguration();
        Log.d(LOG_TAG, "Screen Size:"
                + (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK));
        Log.d(LOG_TAG,
                "Resolution:" + getWindowManager().getDefaultDisplay().getWidth()
                        + ", " + getWindowManager().getDefaultDisplay().getHeight());

        // initialize UI with getting device capabilities.
        // If demo mode, then set default capabilities.
        if (isDemo) {
            // Demo mode builds the UI at once with the same three calls, in the same order, that
            // the capability-OK message would make.
            initView();
            setListener();
            setControlView();
        } else {
            deviceMan.getCapability();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "ControlAct OnResume");
        // Fetched again with this activity and its handler each time the screen returns to the
        // foreground.
        deviceMan = DeviceManager.getInstance(this, dHandler);
    }

    @Override
    public void onBackPressed() {
        Log.i(LOG_TAG, "ControlAct finish");
        // Back finishes directly, without the power-off prompt.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Show settings page
        case R.id.menu_setting:
            HapticEffectManager.hapticEffect();
            Intent it = new Intent(this, PreferencesAct.class);
            // The touchpad extra is added only for a real device whose capability supports touch
            // move, because demo mode has no capability to query; the selection still reaches the
            // superclass, whose result is returned.
            if (!isDemo && deviceMan.getCurDeviceCapability().isSupportTouchMove()) {
                it.putExtra("touchpad", true);
            }
            it.putExtra(DEMO_MODE, isDemo);
            startActivity(it);
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after setContentView and before setListener, since every view field used elsewhere
     * is looked up here.
     */
    private void initView() {
        Log.e(LOG_TAG, "ControlAct initView");

        layoutRoot = (FrameLayout) findViewById(R.id.layout_control_root);
        layoutTop = (RelativeLayout) findViewById(R.id.layout_top_background);
        btnPower = (Button) findViewById(R.id.btn_power);
        imageSelector = (ImageView) findViewById(R.id.image_device_list_top);
        textCurrentDevice = (TextView) findViewById(R.id.text_control_title);
        imageBox = (ImageView) findViewById(R.id.image_control_title);

        listDevices = (ListView) findViewById(R.id.list_control_devices);
        progressWait = (LinearLayout) findViewById(R.id.layout_control_waiting);
        layoutExpand = (LinearLayout) findViewById(R.id.layout_control_expand);
        layoutDimmedBg = (LinearLayout) findViewById(R.id.layout_dimmed_bg);

        drawerDiscInfo = (MultiDirectionSlidingDrawer) findViewById(R.id.drawer_disc_info);
        imgArrow = (ImageView) findViewById(R.id.img_disc_info_arrow);

        // The drawer is hidden for a real device without disc support, and in demo mode for every
        // position except 2.
        if (!isDemo && !deviceMan.getCurDeviceCapability().isSupportDisc()) {
            drawerDiscInfo.setVisibility(View.GONE);
        }
        if (isDemo && deviceMan.getCurDevicePos() != 2) {
            drawerDiscInfo.setVisibility(View.GONE);
        }

        popupMan = PopupManager.getInstance(this, layoutRoot);

        Log.d(LOG_TAG, "device num: " + deviceMan.getDeviceListSize());
        // Show the selected device's name
        if(throughLauncher) {
            // The launcher path uses the launcher-provided name; otherwise the label joins the
            // current name, a space and a display model name derived from the host IP of the
            // device at the current list position.
            textCurrentDevice.setText(DeviceManager.getDeviceGroupName(selectDeviceName));
        }
        else {
            textCurrentDevice.setText(DeviceManager.getDeviceGroupName(
                    String.valueOf(deviceMan.getCurDeviceName()).concat(" "
                            + DeviceManager.getDisplayModelName(deviceMan.getCurDeviceName(),
                                    ((RODPResponseParam) deviceMan.getDevices().get(deviceMan.getCurDevicePos()))
                                            .getHostIP()))));
        }

        listDevices.setDivider(null);
        listDevices.setDividerHeight(0);
            
    }

    /**
     * Renders a DISC_* status into the drawer and rebinds its listeners on every call; a code with
     * no case, such as DISC_INVALID_STATUS, changes nothing beyond the icon reset.
     */
    private void setDiscInfoView(int discType) {
        Log.d(LOG_TAG, "Set Disc Info View..");
        LinearLayout layoutDiscInfo = (LinearLayout) findViewById(R.id.layout_disc_info);
        ImageView imgDiscImage = (ImageView) findViewById(R.id.img_disc);
        TextView textDiscTitle = (TextView) findViewById(R.id.text_disc_info_title);
        Button btnPlayNow = (Button) findViewById(R.id.btn_play_now);
        Button btnDiscInfo = (Button) findViewById(R.id.btn_disc_info);
        ImageView imgCircle = (ImageView) findViewById(R.id.img_disc_info_title_icon);

        // Reset first so that only the no-disc case swaps in the no-circle icon.
        imgCircle.setImageResource(R.drawable.icon_disc_title);

        layoutDiscInfo.setOnClickListener(discInfoOnClickListener);
        btnDiscInfo.setOnClickListener(discInfoOnClickListener);
        btnPlayNow.setOnClickListener(discInfoOnClickListener);
        imgDiscImage.setOnClickListener(discInfoOnClickListener);

        DiscInformation discInfo = deviceMan.getDiscInformation();
        // No disc disables both buttons; no info allows play but not details; no image shows the
        // title over a placeholder frame with both buttons enabled.
        switch (discType) {
        case DISC_NO_DISC:
            Log.e(LOG_TAG, "No disc..");
            imgDiscImage.setImageResource(R.drawable.icon_no_disc);
            imgCircle.setImageResource(R.drawable.head_no_circle);
            textDiscTitle.setText(R.string.no_disc);
            btnPlayNow.setEnabled(false);
            btnDiscInfo.setEnabled(false);
            break;
        case DISC_OK:
            Log.e(LOG_TAG, "Disc ok.. " + discInfo.title);
            imgDiscImage.setImageBitmap(discInfo.discImg);
            textDiscTitle.setText(discInfo.title);
            btnPlayNow.setEnabled(true);
            btnDiscInfo.setEnabled(true);
            break;
        case DISC_NO_INFO:
            Log.e(LOG_TAG, "No info..");
            imgDiscImage.setImageResource(R.drawable.bg_n_frame);
            textDiscTitle.setText(R.string.no_title_info);
            btnPlayNow.setEnabled(true);
            btnDiscInfo.setEnabled(false);
            break;
        case DISC_NO_IMAGE:
            Log.e(LOG_TAG, "No img..");
            imgDiscImage.setImageResource(R.drawable.bg_n_frame);
            textDiscTitle.setText(discInfo.title);
            btnPlayNow.setEnabled(true);
            btnDiscInfo.setEnabled(true);
            break;
        default:
            break;
        }
    }

    /**
     * Must follow initView; opening the drawer shows the backdrop and requests disc information,
     * and closing it hides the backdrop and restores the down arrow.
     */
    private void setListener() {
        layoutTop.setOnClickListener(controlOnClickListener);
        btnPower.setOnClickListener(controlOnClickListener);
        imageSelector.setOnClickListener(controlOnClickListener);
        layoutDimmedBg.setOnClickListener(controlOnClickListener);

        drawerDiscInfo
                .setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
                    @Override
                    public void onDrawerClosed() {
                        imgArrow.setImageResource(R.drawable.icon_contents_dowm);
                        layoutDimmedBg.setVisibility(View.INVISIBLE);
                    }
                });

        drawerDiscInfo
                .setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
                    @Override
                    public void onDrawerOpened() {
                        Log.d(LOG_TAG, "drawer is opened");
                        layoutDimmedBg.setVisibility(View.VISIBLE);
                        // A fresh request is made on every open; disc status is rendered only when
                        // dHandler later gets DISC_INFORMATION_READY.
                        deviceMan.requestDiscInformation(true);
                        imgArrow.setImageResource(R.drawable.icon_contents_up);
                    }
                });
    }

    /**
     * Remembers the chosen device's MAC only outside demo mode, collapses the list, starts the
     * control screen for that position and finishes this one.
     */
    public void onItemclicked(int position) {
        HapticEffectManager.hapticEffect();
        if (!isDemo) {
            deviceMan.setLastDeviceMac(position);
        }
        hideDeviceListView(); // Hide Device list
        isDropDownOpened = false;
        deviceMan.startControlActivity(position);
        finish();
    }

    /**
     * Shows the expanded area with the spinner only; the list stays hidden until
     * showDeviceListView runs while the drop-down is open.
     */
    private void changeDeviceListView() {
        layoutExpand.setVisibility(View.VISIBLE);
        progressWait.setVisibility(View.VISIBLE);
        imageBox.setImageResource(R.drawable.icon_popup_arrow_up);
        imageSelector.setImageResource(R.drawable.tab_popup_t);
    }

    /**
     * Collapses the spinner, list and expanded area together and restores the closed-state images.
     */
    private void hideDeviceListView() {
        layoutExpand.setVisibility(View.GONE);
        progressWait.setVisibility(View.GONE);
        listDevices.setVisibility(View.GONE);
        imageBox.setImageResource(R.drawable.icon_popup_arrow_down);
        imageSelector.setImageResource(R.drawable.bg_device_tab);
    }

    /**
     * Swaps the spinner for the list only when the drop-down is open and the list is not yet
     * shown; discovery data arriving before initView finds listDevices null and does nothing.
     */
    private void showDeviceListView(int index) {
        if (listDevices != null && (!listDevices.isShown())
                && (isDropDownOpened)) {
            progressWait.setVisibility(View.GONE);
            listDevices.setVisibility(View.VISIBLE);
        }

        if (listDevices != null) {
            updateDeviceList(index);
        }
    }

    /**
     * The index is only logged; demo mode marks the current position, while real devices pass -1
     * plus the current display name.
     */
    private void updateDeviceList(int index) {
        Log.i(LOG_TAG, "update device index is... " + index);
        if (isDemo) {
            listDevices.setAdapter(new DeviceDropDownListAdapter(this,
                    R.layout.device_drop_item, deviceMan.getDevices(),
                    deviceMan.getCurDevicePos(), null));
        } else {
            listDevices.setAdapter(new DeviceDropDownListAdapter(this,
                    R.layout.device_drop_item, deviceMan.getDevices(), -1,
                    deviceMan.getCurDeviceDisplayName()));
        }
    }

    /**
     * Add control view as it's specific layout view
     */
    public void addControlView(int layoutID) {
        // Add it as First child
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root LayoutParams are not applied; layoutRoot
        // must already be set, so this only works after initView.
        View addView = li.inflate(layoutID, null, false);
        layoutRoot.addView(addView, 0);
    }

    /**
     * Called once per successful capability reply, or at once in demo mode, after initView and
     * setListener.
     */
    protected abstract void setControlView();

    /**
     * Called after Play Now has sent the play key and closed the drawer.
     */
    protected abstract void openTrickPad();
}
