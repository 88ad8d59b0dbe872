package com.app.sjwyx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import android.app.Application;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.fragment.BotMineFrag;
import com.app.sjwyx.fragment.MineGiftsFrag;

import backend.PortalBackend;

/**
 * Each test runs as a fresh start of the app against a fresh backend: the singletons that a new
 * process would not have are dropped, and the permissions granted at install are granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestCase {
	protected PortalBackend backend;
	protected Application app;

	private Thread.UncaughtExceptionHandler hostHandler;

	@Before
	public void freshProcess() throws Exception {
		hostHandler = Thread.getDefaultUncaughtExceptionHandler();
		backend = PortalBackend.start();
		app = RuntimeEnvironment.getApplication();
		for (String type : new String[] { "update.UserPrefs", "download.DownloadStorage", "download.DownloadManager2",
				"util.DeviceInfo", "handler.CrashHandler" }) {
			setStatic(Class.forName("com.app.sjwyx." + type), "instance", null);
		}
		setStatic(MainFragActivity.class, "mineFragment", new BotMineFrag());
		setStatic(MineGiftsFrag.class, "gifts", new ArrayList<Object>());
		setStatic(ToastUtil.class, "appContext", null);
		// A target below Android 10 keeps the legacy view of shared storage.
		ShadowEnvironment.setIsExternalStorageLegacy(true);
		StartApp.grantManifestPermissions();
	}

	/**
	 * The looper threads that the app starts for its download and crash dialogs loop until quit, and the app
	 * never quits them; the end of a test does, so that they do not pile up across tests. The framework's own
	 * HandlerThreads (the shared preferences' disk writer) live on across tests.
	 */
	@After
	public void quitBackgroundLoopers() {
		// The app's crash handler ends the process; once a test is over, the test JVM's handler is back.
		Thread.setDefaultUncaughtExceptionHandler(hostHandler);
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper != Looper.getMainLooper() && !(looper.getThread() instanceof HandlerThread)) {
				looper.quitSafely();
			}
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** An account registered and logged in through the app's own client, as the login screen does. */
	protected UserInfo loggedIn(String account) throws Exception {
		UserInfo user = new UserInfo();
		user.setAccount(account);
		user.setPassword("secret1");
		user.setType(1);
		ApiClient client = new ApiClient();
		assertTrue(client.registerAccount(app, user).isSuccess());
		assertTrue(client.login(app, user).isSuccess());
		return user;
	}

	/** The backend answers the calls for this list of its data with an error until the next test. */
	protected void failing(String list) throws Exception {
		Field data = PortalBackend.class.getDeclaredField("data");
		data.setAccessible(true);
		((JSONObject) data.get(backend)).put(list, "unavailable");
	}

	/** The fragment of a main-screen tab. */
	protected static <T> T tab(MainFragActivity main, int index) {
		return (T) ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(index);
	}

	/** The text the user types into the voice dialog stands in for speech. */
	protected static void speak(String words) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(words);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, while the app's workers and the backend answer. */
	protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The screen an activity started last, opened the way the system would. */
	protected static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen opened from " + from.getClass().getSimpleName(), intent != null);
		return StartApp.open(intent);
	}
}
