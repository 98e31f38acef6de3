package com.lge.magic;

import static com.lge.magic.control.common.Define.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lge.magic.control.common.ControlAct;
import com.lge.magic.discovery.ChooseDeviceAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInDevice;

/**
 * What the app's tests share: the stand-in device on loopback, waiting for the app's threads,
 * and following the activities the app starts.
 */
public final class TestSupport {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Points discovery at loopback, where the stand-in device answers. */
	private static void discoverOnLoopback() {
		app().getSharedPreferences(PREFERENCE_FILENAME, 0).edit().putString(PREFERENCE_DISCOVERY_ADDRESS, "127.0.0.1").commit();
	}

	public static StandInDevice startDevice(String model, String... capabilities) throws Exception {
		discoverOnLoopback();
		StandInDevice device = new StandInDevice(model, capabilities);
		device.start();
		return device;
	}

	/** Starts the launcher, found as the phone finds it: through the manifest's MAIN/LAUNCHER filter. */
	public static ChooseDeviceAct launch() {
		discoverOnLoopback();
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(ChooseDeviceAct.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ChooseDeviceAct.class, launch).setup().get();
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** The next line the device receives, waiting on the main looper meanwhile; null if none. */
	public static String received(StandInDevice device) throws InterruptedException {
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			String line = device.nextReceived(10);
			if (line != null) {
				return line;
			}
		}
		return null;
	}

	/** What another app starts a control screen with: the throughLauncher extras for a device on loopback. */
	public static Intent throughLauncher(Class<? extends ControlAct> screen, String deviceName, int port) {
		return new Intent(app(), screen).putExtra(START_LAUNCHER, true).putExtra(CUR_DEVICE_NAME, deviceName)
				.putExtra(CUR_DEVICE_IP, "127.0.0.1").putExtra(CUR_DEVICE_PORT, port).putExtra(CUR_DEVICE_PORT_TYPE, (byte) 0);
	}

	/** Opens a control screen as another app does, once its keys are built. */
	public static <T extends ControlAct> T openControl(Class<T> screen, StandInDevice device) throws Exception {
		Intent intent = throughLauncher(screen, device.modelName, device.getRoapPort());
		final T control = Robolectric.buildActivity(screen, intent).setup().get();
		waitFor(() -> control.findViewById(R.id.btn_main_home) != null);
		device.received.clear();
		return control;
	}

	/** Creates and shows the activity the app started last. */
	public static Activity startedActivity() throws Exception {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
