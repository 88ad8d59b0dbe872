/*
 * Runs the app the way a device would after installation and saves a PNG of every screen it
 * reaches on its own under target/screens. The single test first starts the backend and grants the
 * manifest's permissions, then launches StartActivity. After that it repeatedly takes the next
 * activity the current screen started, opens it and saves it, until no screen starts another. The
 * static helpers handle permissions, opening an intent, idling the looper and rendering a window;
 * they are package-visible and need a Robolectric environment already set up. NATIVE graphics mode
 * makes the drawing produce real pixels, and the qualifier fixes the screen at 360 by 640 dp.
 */
package com.app.sjwyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.app.sjwyx.activity.StartActivity;

import backend.PortalBackend;

/**
 * The start: does the host's part (the backend, the permissions granted at install, the launcher
 * activity), then follows every screen the app opens by itself, saving each in target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		// The backend must be running before the splash starts, because the screens it leads to
		// load their data from it.
		PortalBackend.start();
		grantManifestPermissions();
		Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
		save(screen, "1-splash");
		// Two seconds of looper time lets the splash's delayed start fire, so the loop below has
		// an intent to begin with.
		idle(2000);
		int n = 2;
		// Each turn consumes the intent the current screen started and replaces the screen with
		// the opened one, so the next query reads the new screen's started intents. n numbers the
		// files in order: the splash is 1, the first opened screen 2, and so on.
		for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; n++) {
			screen = open(next);
			idle(1500);
			save(screen, n + "-" + screen.getClass().getSimpleName());
			if (screen instanceof com.app.sjwyx.activity.GuildeActivity) {
				android.support.v4.view.ViewPager pager = screen.findViewById(R.id.guilde_viewpager);
				// Pages after the first are saved with one-based numbers. With three pages,
				// indexes 1 and 2 are saved as guide-page2 and guide-page3; page 1 was already
				// captured in the file for the whole screen.
				for (int page = 1; page < pager.getAdapter().getCount(); page++) {
					pager.setCurrentItem(page, false);
					idle(200);
					save(screen, n + "-guide-page" + (page + 1));
				}
				// After the paging above, the ViewPager holds the last page, so its button is
				// among the attached children. The clicked button starts the next activity from
				// the guide, and the outer loop then picks it up.
				for (int page = 0; page < pager.getChildCount(); page++) {
					View button = pager.getChildAt(page).findViewById(R.id.screen_btn);
					if (button.hasOnClickListeners()) {
						button.performClick();
					}
				}
			}
		}
	}

	/**
	 * Grants every permission listed in the manifest, as an install-time grant would. The package
	 * is looked up with GET_PERMISSIONS so that requestedPermissions is filled in.
	 */
	static void grantManifestPermissions() throws PackageManager.NameNotFoundException {
		PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) throws ClassNotFoundException {
		// The intent must name its component explicitly; the class is loaded by that name and
		// built through the full activity lifecycle with the intent attached.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock by the given time, running every task that falls
		// due within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void save(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap rejects a width or height
		// of zero; setup() in open() and in start() lays the window out first.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
