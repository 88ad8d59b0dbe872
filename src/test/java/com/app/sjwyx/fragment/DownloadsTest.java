/*
 * Tests the download engine and the downloads tab under Robolectric, from confirming a download
 * through to installing or deleting the file. The shared download helper confirms the
 * DownloadConfirmDialog and returns the installer intent the engine starts. The confirmed-download
 * test then checks that intent, the saved file, a notification and the portal's reported count.
 * The pause test serves the APK from a local HttpServer that holds back the body behind a latch,
 * so the task can be paused before any byte arrives and then resumed. Other tests write a row
 * straight into the database, race deleteTask against getAllTasks on two threads, and install or
 * delete a finished APK from the history group.
 */
package com.app.sjwyx.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.sun.net.httpserver.HttpServer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.api.HttpUtil;
import com.app.sjwyx.download.DownloadConfirmDialog;
import com.app.sjwyx.download.DownloadDatabase;
import com.app.sjwyx.download.DownloadManager2;
import com.app.sjwyx.download.DownloadState;
import com.app.sjwyx.download.DownloadStorage;
import com.app.sjwyx.download.DownloadTask;
import com.app.sjwyx.util.ApkInstaller;

/** Jobs 11 and 10: the download engine, and the downloads tab that lists what it fetched. */
public class DownloadsTest extends AppTestCase {

	/**
	 * Used as the download URL and, with an index appended, as distinct task URLs in the delete
	 * race.
	 */
	private static final String APK = "http://api.gameportal.example/files/apk/58.apk";

	/** Confirms the download of an APK the way the user does, and waits for the installer it opens. */
	private Intent download(MainFragActivity main) throws Exception {
		new ApiClient().loadNetgames(app, 50);
		ApkInstaller.startDownload(main, APK, "http://api.gameportal.example/files/icon/58.png");
		// The dialog may appear after asynchronous work, so the test polls for it rather than
		// checking once.
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm_ok).performClick();
		// Runs queued main-looper work so the red dot's visibility change has been applied before
		// it is checked.
		idle(50);
		assertEquals(View.VISIBLE, MainFragActivity.redDot.getVisibility());
		Intent[] install = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the lambda must keep it in the
		// one-element array, which a lambda can write to where a local variable cannot.
		waitFor("installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		return install[0];
	}

	/** What the portal reports as the download count of game 58. */
	private static String downloadsOfGame58() {
		try {
			HttpURLConnection post = (HttpURLConnection) new URL("http://api.gameportal.example/v1/article/articleinfo").openConnection();
			// setDoOutput(true) makes HttpURLConnection send the body as a POST.
			post.setDoOutput(true);
			post.getOutputStream().write("articleid=1005".getBytes("UTF-8"));
			return new JSONObject(new String(post.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("data").getString("downsum");
		} catch (Exception e) {
			// Wrapping the checked exceptions lets this be called inside a waitFor condition
			// without a throws clause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void confirmedDownloadIsFetchedCountedNotifiedAndInstalled() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		Intent install = download(main);
		// The engine is expected to name the file after the URL's last path segment, inside the
		// storage's download directory.
		File apk = new File(DownloadStorage.getInstance(app).downloadDir, "58.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertTrue(apk.length() > 0);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
		// Polled because the count on the portal only changes some time after the file has
		// arrived.
		waitFor("the download counted", () -> "4101".equals(downloadsOfGame58()));
	}

	/** A file served slowly from a Range, its first byte held back until the gate opens, so that a download can be paused before any progress. */
	private static HttpServer slowServer(byte[] file, CountDownLatch gate, AtomicInteger requests) throws Exception {
		// The port must match the URL the pause test downloads from, and the server can only bind
		// while no other test holds it.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
		server.createContext("/", exchange -> {
			// Only GETs are counted, so the test's count assertion ignores requests that use other
			// methods.
			if ("GET".equals(exchange.getRequestMethod())) {
				requests.incrementAndGet();
			}
			String range = exchange.getRequestHeaders().getFirst("Range");
			// Every non-digit is stripped from the header, so a header of "bytes=512-" gives 512.
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
			// Headers go out before the gate is awaited, so the client sees a started response
			// with no body; for a file of 1000 bytes and a start of 512 the length sent is 488
			// with status 206.
			exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
			try (OutputStream out = exchange.getResponseBody()) {
				// No byte is written until the test opens the latch.
				gate.await();
				// Writes 256-byte chunks 100 ms apart to keep the transfer slow; a 1000-byte file
				// from 0 goes out as 256, 256, 256 and 232 bytes.
				for (int i = from; i < file.length; i += 256) {
					out.write(file, i, Math.min(256, file.length - i));
					out.flush();
					Thread.sleep(100);
				}
			} catch (Exception e) {
				// Writes fail once the client drops the connection on pause, and the exchange is
				// then closed.
				exchange.close();
			}
		});
		// A cached pool lets the resumed request be served while the handler of the paused one may
		// still be blocked.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	private static ImageView toggle(ExpandableListView list) {
		// The child view is rebuilt on each call, so its icon and click listener reflect the
		// task's current state.
		return list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.download_item_action_iv);
	}

	@Test
	public void aDownloadPausedBeforeAnyProgressStaysPausedAndResumesFromWhereItStopped() throws Exception {
		// The real APK is fetched once so the local server can serve it and the result can be
		// compared byte for byte.
		byte[] apk = HttpUtil.openStream(APK).readAllBytes();
		CountDownLatch gate = new CountDownLatch(1);
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = slowServer(apk, gate, requests);
		try {
			MainFragActivity main = start(MainFragActivity.class, null);
			ApkInstaller.startDownload(main, "http://127.0.0.1:8089/big.apk", "http://api.gameportal.example/files/icon/58.png");
			waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
			ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm_ok).performClick();
			DownloadManager2 manager = DownloadManager2.getInstance(app);
			// Waiting for the first GET makes sure the task has started before its state is
			// checked.
			waitFor("the request", () -> requests.get() == 1);
			assertEquals(DownloadState.DOWNLOADING, ((DownloadTask) manager.getAllTasks().get(0)).getDownloadState());
			main.findViewById(R.id.top_item_gerenxinsxi).performClick();
			main.findViewById(R.id.botMineDownloadTab).performClick();
			idle(100);
			ExpandableListView list = main.findViewById(R.id.download_list);
			DownloadTask task = (DownloadTask) list.getExpandableListAdapter().getChild(0, 0);
			// The pause click lands while the gate is still shut, so not a single byte has arrived
			// yet.
			toggle(list).performClick();
			gate.countDown();
			waitFor("the first bytes", () -> new File(task.tempFilePath).length() > 0);
			// About three chunk intervals pass, so if the task kept reading after the pause more
			// data would arrive and the checks below would catch it.
			Thread.sleep(300);
			assertEquals(DownloadState.PAUSE, ((DownloadTask) manager.getAllTasks().get(0)).getDownloadState());
			long paused = new File(task.tempFilePath).length();
			assertTrue(paused < apk.length);
			// Still one request means the pause did not trigger a retry or a fresh connection.
			assertEquals(1, requests.get());
			assertEquals(null, shadowOf(app).peekNextStartedActivity());

			main.findViewById(R.id.botMineGiftsTab).performClick();
			idle(100);
			// Leaving the sub-tab and coming back rebuilds the list, so the icon is read from the
			// task's stored state.
			main.findViewById(R.id.botMineDownloadTab).performClick();
			idle(100);
			assertEquals(R.drawable.download_continue, shadowOf(toggle(list).getDrawable()).getCreatedFromResId());
			toggle(list).performClick();
			Intent[] install = new Intent[1];
			waitFor("installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
			idle(100);
			assertEquals(task.filePath, install[0].getData().getPath());
			// Identical bytes show the resume continued from the paused length with nothing
			// skipped or repeated.
			assertArrayEquals(apk, Files.readAllBytes(new File(task.filePath).toPath()));
		} finally {
			// Stopping in finally frees port 8089 even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void aTaskOfMoreThan2GbKeepsItsSizes() {
		ContentValues row = new ContentValues();
		row.put("url", APK);
		row.put("downloadState", "PAUSE");
		row.put("filename", "58.apk");
		// 3L << 30 is 3,221,225,472 and 5L << 30 is 5,368,709,120, both above Integer.MAX_VALUE
		// (2,147,483,647), so reading either through an int would lose it.
		row.put("finishedSize", 3L << 30);
		row.put("totalSize", 5L << 30);
		// The row goes straight into the "download" table, bypassing the manager, so getAllTasks
		// must load it from the database.
		new DownloadDatabase(app, "download.db").getWritableDatabase().insert("download", null, row);
		DownloadTask task = (DownloadTask) DownloadManager2.getInstance(app).getAllTasks().get(0);
		assertEquals(3L << 30, task.getFinishedSize());
		assertEquals(5L << 30, task.getTotalSize());
	}

	@Test
	public void tasksDeletedOnTheDownloadThreadWhileTheTabListsThemLeaveNoCallThrowing() throws Exception {
		DownloadManager2 manager = DownloadManager2.getInstance(app);
		String dir = DownloadStorage.getInstance(app).downloadDir;
		AtomicReference<Throwable> failure = new AtomicReference<>();
		Thread deleter = new Thread(() -> {
			try {
				// 300 tasks with distinct URLs keep the deleter busy long enough to overlap with
				// the reads below.
				for (int i = 0; i < 300; i++) {
					manager.deleteTask(new DownloadTask(APK + i, dir, i + ".apk", "t", ""));
				}
			} catch (Throwable e) {
				failure.set(e);
			}
		});
		deleter.start();
		// The main thread lists tasks in a tight loop for as long as the deleter runs; an
		// exception there fails the test directly.
		while (deleter.isAlive()) {
			manager.getAllTasks();
		}
		deleter.join();
		// Anything deleteTask threw on the other thread is carried over through the reference and
		// fails the test here.
		assertEquals(null, failure.get());
	}

	@Test
	public void historyListsTheDownloadedApkWhichInstallsAndDeletes() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		download(main);
		main.findViewById(R.id.top_item_gerenxinsxi).performClick();
		main.findViewById(R.id.botMineDownloadTab).performClick();
		idle(100);
		ExpandableListView list = main.findViewById(R.id.download_list);
		// Group 1 holds the finished download; group 0 holds tasks in progress.
		list.expandGroup(1);
		View row = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
		assertEquals("三国战记", ((TextView) row.findViewById(R.id.download_item_name_tv)).getText().toString());
		// A click on download_item_delete_tv is expected to start the package installer.
		row.findViewById(R.id.download_item_delete_tv).performClick();
		assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

		View item = row.findViewById(R.id.download_item_layout);
		shadowOf(item).getOnLongClickListener().onLongClick(item);
		ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_cancel).performClick();
		// Cancel is clicked first and then ok on the latest dialog; only after ok must the file be
		// gone.
		ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_ok).performClick();
		assertFalse(new File(DownloadStorage.getInstance(app).downloadDir, "58.apk").exists());
	}
}
