/*
 * Tests the settings screen and the app's background services: about, feedback, the customer chat,
 * the update download, push messages and the crash handler. Screens are driven by clicks and
 * touches, and results are read from started intents, dialogs, toasts, log entries, files and the
 * chat's message list. The chat tests store history through CustomerMessageDao and reopen the
 * screen to show it persists, and one test pages older messages in by pulling the list down. The
 * update test installs the LegacyStorageRequest shadow so the system download manager accepts a
 * public-folder destination. The crash test turns System.exit into an exception for its duration
 * and restores the default afterwards.
 */
package com.app.sjwyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.database.CustomerMessageDao;
import com.app.sjwyx.handler.CrashHandler;
import com.app.sjwyx.model.ChatMessage;
import com.app.sjwyx.receiver.UpdataDownloadReceiver;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.update.UpdateChecker;
import com.app.sjwyx.update.UserPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

/** Jobs 22 to 29: settings, about, feedback, the chat, the update, push, the crash handler and share. */
public class SettingsAndServicesTest extends AppTestCase {

	/**
	 * Depth-first search that returns the first view of the given type, testing the root before
	 * its children in order. It returns null when nothing under root matches.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void settingsRowsShareOpenAboutAndFeedbackAndClearTheCacheButKeepApks() throws Exception {
		MoreActivity screen = start(MoreActivity.class, null);
		screen.findViewById(R.id.up_check).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://dl.demo-platform.example/files/client.apk"));

		screen.findViewById(R.id.about_tv).performClick();
		AboutUsActivity about = (AboutUsActivity) next(screen);
		about.findViewById(R.id.about_us_back).performClick();
		assertTrue(about.isFinishing());

		screen.findViewById(R.id.feedback_info).performClick();
		Intent feedback = shadowOf(screen).getNextStartedActivity();
		assertEquals(FeedBackFragActivity.class.getName(), feedback.getComponent().getClassName());
		assertEquals(app.getPackageName(), feedback.getStringExtra("conversation_id"));

		// One file in the hidden image cache and one downloaded apk are created. Clearing the
		// cache must delete the first and keep the second.
		File image = new File(StoragePaths.externalRootDir + "/.images/icon.png");
		File apk = new File(StoragePaths.externalRootDir + "/Down/HotGame/game.apk");
		image.getParentFile().mkdirs();
		apk.getParentFile().mkdirs();
		Files.write(image.toPath(), new byte[] { 1 });
		Files.write(apk.toPath(), new byte[] { 1 });
		screen.findViewById(R.id.clear_cache).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_ok).performClick();
		waitFor("cache cleared", () -> !image.exists());
		assertTrue(apk.exists());
	}

	@Test
	public void feedbackScreenSendsAMessageIntoTheConversation() {
		FragmentActivity screen = start(FeedBackFragActivity.class, new Intent().putExtra("conversation_id", "c1"));
		// The feedback screen's views are found by type under its content layout, which assumes it
		// holds one input, one button and one list.
		View root = screen.findViewById(R.id.feed_back_content);
		find(root, EditText.class).setText("希望增加夜间模式");
		find(root, Button.class).performClick();
		ListView list = find(root, ListView.class);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("希望增加夜间模式", list.getAdapter().getItem(0));
	}

	@Test
	public void chatAnswersFromTheGamesGuidesKeepsHistoryAndClearsIt() throws Exception {
		new ApiClient().loadNetgames(app, 50);
		Intent intent = new Intent().putExtra("gameId", "57").putExtra("gameName", "仙侠奇缘");
		CustomerEifActivity screen = start(CustomerEifActivity.class, intent);
		assertEquals(1, screen.messages.size());
		// Voice input is switched on, and speak() supplies the recognised text that the send
		// button then posts.
		screen.findViewById(R.id.customer_eif_btn_play_voice).performClick();
		speak("怎么升级");
		screen.findViewById(R.id.customer_eif_send).performClick();
		// Each question adds two messages, the user's and the reply, so the one greeting grows to
		// 3.
		waitFor("robot reply", () -> screen.messages.size() == 3);
		assertTrue(((ChatMessage) screen.messages.get(2)).getContent().contains("仙侠奇缘新手升级攻略"));

		// A new screen for the same game must reload all three messages from the stored history.
		CustomerEifActivity again = start(CustomerEifActivity.class, intent);
		assertEquals(3, again.messages.size());
		again.findViewById(R.id.customer_eif_more).performClick();
		TextView clear = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_item);
		clear.performClick();
		assertEquals(1, again.messages.size());
	}

	@Test
	public void aPullAfterSendingLoadsTheOlderMessagesToo() throws Exception {
		new ApiClient().loadNetgames(app, 50);
		CustomerMessageDao dao = new CustomerMessageDao(app);
		// Fifteen stored questions for game 57 exceed the first page, so the screen opens showing
		// only 10 of them.
		for (int i = 0; i < 15; i++) {
			dao.insertMessage("57", "用户", "问题" + i, 1, String.valueOf(System.currentTimeMillis()));
		}
		CustomerEifActivity screen = start(CustomerEifActivity.class, new Intent().putExtra("gameId", "57").putExtra("gameName", "仙侠奇缘"));
		assertEquals(10, screen.messages.size());
		for (int i = 1; i <= 6; i++) {
			((EditText) screen.findViewById(R.id.customer_eif_input_content_et)).setText("怎么升级");
			screen.findViewById(R.id.customer_eif_send).performClick();
			// The count is copied into a local variable because the lambda can only capture
			// effectively final values. Each send adds two messages: after i = 6 the list holds 10
			// + 12 = 22.
			int shown = 10 + 2 * i;
			waitFor("robot reply", () -> screen.messages.size() == shown);
		}
		// The list is scrolled to its top before a downward drag from y = 10 to 1210 in 40 px
		// steps, which pulls it to load older messages.
		screen.messageList.setSelection(0);
		idle(100);
		long now = SystemClock.uptimeMillis();
		screen.messageList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 10; y <= 1210; y += 40) {
			screen.messageList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		screen.messageList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1210, 0));
		// The pull must bring in the 5 stored questions not yet shown: 22 + 5 = 27. The oldest,
		// question 0, then comes first.
		waitFor("older messages", () -> screen.messages.size() == 27);
		assertEquals("问题0", ((ChatMessage) screen.messages.get(0)).getContent());
	}

	/** The system's DownloadManager as a target-22 app meets it: any folder of shared storage is a destination. */
	@Implements(DownloadManager.Request.class)
	public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
		@RealObject
		DownloadManager.Request request;

		/**
		 * Resolves the destination under the external storage root plus the folder type, creating
		 * the folder, and sets it as a file URI on the real request. Returning the request keeps
		 * the builder chain working.
		 */
		@Implementation
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			File dir = new File(Environment.getExternalStorageDirectory(), dirType);
			dir.mkdirs();
			return request.setDestinationUri(Uri.fromFile(new File(dir, subPath)));
		}
	}

	@Test
	@Config(shadows = LegacyStorageRequest.class)
	public void updateIsOfferedDownloadedByTheSystemAndInstalled() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		// The wait needs the dialog that contains the message view, since other dialogs may also
		// be the latest one.
		new UpdateChecker(main).checkUpdate(main, true);
		waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_message) != null);
		assertEquals("新增礼包搜索\n修复若干问题",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_message)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_ok).performClick();
		// Accepting the update enqueues a system download whose id is kept in the preferences
		// under getApkDownloadTime.
		long id = UserPrefs.getInstance(app).getApkDownloadTime();
		DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals("http://www.update-server.example/download/app/sjwyx.apk",
				shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
		// A completion broadcast for that id must start the package installer on the apk file in
		// the update folder.
		new UpdataDownloadReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(new File(new File(Environment.getExternalStorageDirectory(), StoragePaths.updateDir), StoragePaths.apkName).getPath(),
				install.getData().getPath());

		// Once the download is removed, the same completion broadcast must start nothing.
		downloads.remove(id);
		new UpdataDownloadReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void pushedMessagesReachTheAppsHandlers() {
		start(MainFragActivity.class, null);
		UMessage custom = new UMessage();
		// A custom message must reach the app's custom-message handler, which writes its text as
		// the first entry under the log tag "tag".
		custom.display_type = "custom";
		custom.custom = "今晚八点开新服";
		PushAgent.getInstance(app).deliver(custom);
		idle(10);
		assertEquals("今晚八点开新服", ShadowLog.getLogsForTag("tag").get(0).msg);

		UMessage notice = new UMessage();
		notice.display_type = "notification";
		notice.after_open = "go_app";
		notice.text = "礼包上新";
		// Clicking a notification with after_open go_app must start StartActivity and log the
		// launch together with the notification's text.
		PushAgent.getInstance(app).click(notice);
		assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals("launch:礼包上新", ShadowLog.getLogsForTag("tag").get(1).msg);
	}

	@Test
	public void crashIsRecordedAndTheAppExits() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		MoreActivity settings = start(MoreActivity.class, null);
		UserPrefs.getInstance(app).setLoginSuccess(true);
		// This security manager allows every permission check, so installing it and the normal
		// work in the handler go on. Only exit is refused, and the exit status is carried in the
		// exception's message.
		SecurityManager exit = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		// With the manager installed, the handler's call to System.exit throws a SecurityException
		// that ends up in the catch below, instead of stopping the JVM.
		System.setSecurityManager(exit);
		try {
			CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
			fail("the app did not exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// The default is restored in finally, so the tests that run later can use System.exit
			// and security checks as usual.
			System.setSecurityManager(null);
		}
		// Before exiting, the handler must finish every open activity and clear the logged-in
		// flag.
		assertTrue(main.isFinishing());
		assertTrue(settings.isFinishing());
		assertFalse(UserPrefs.getInstance(app).isLoginSuccess());
		// The crash report is written asynchronously, so the test waits for the log file to have
		// content before reading it.
		waitFor("crash log", () -> new File(StoragePaths.logFile).length() > 0);
		assertTrue(new String(Files.readAllBytes(new File(StoragePaths.logFile).toPath()), "UTF-8").contains("boom"));
		assertEquals("抱歉!出现未知错误", ShadowToast.getTextOfLatestToast());
	}
}
