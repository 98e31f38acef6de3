/*
 * The start, with Robolectric standing in for the phone that hosts the app: it starts the
 * stand-in device on loopback, points discovery at it, launches the activity that the manifest's
 * MAIN/LAUNCHER filter names, waits for the scan, prints what the screen shows and writes a PNG
 * of it to target/start.png. The README gives the command; -Dmodel and -Dcapabilities set what
 * the stand-in device reports.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lge.magic.control.common.Define;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInDevice device = new StandInDevice(System.getProperty("model", "BP620"),
				System.getProperty("capabilities", "Disc,MusicID").split(","));
		device.start();
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences(Define.PREFERENCE_FILENAME, 0).edit()
				.putString(Define.PREFERENCE_DISCOVERY_ADDRESS, "127.0.0.1").commit();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}

		View root = screen.getWindow().getDecorView();
		System.out.println("screen of " + launcher.getSimpleName() + ":");
		print(root);
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream png = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("screenshot: target/start.png");
		device.stop();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
