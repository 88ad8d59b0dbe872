/*
 * Tests the game detail, gift detail and official site screens by clicking their buttons and
 * routing links through the WebView client. Game 57's detail must show its name, status, three
 * screenshots, a site link and a download dialog, and a horizontal drag over the page closes it
 * only outside the screenshot pager. The gift test runs the same gift three times: as a guest, as
 * a new claimer, and as someone who has already claimed it. The official site turns code links
 * into a coupon dialog and apk links into a download dialog.
 */
package com.app.sjwyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.download.DownloadConfirmDialog;

/** Jobs 12 to 14: game detail, gift detail and the official site. */
public class DetailScreensTest extends AppTestCase {

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a horizontal drag to the view: DOWN at fromX, a MOVE every 20 px up to toX, then UP at
	 * toX. From 10 to 300 that gives MOVEs at 10, 30 and so on up to 290, fifteen in all. Every
	 * event shares one timestamp.
	 */
	private static void drag(View view, float fromX, float toX, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (float x = fromX; x <= toX; x += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void gameDetailShowsTheGameItsScreenshotsAndDownloadsAndASwipeRightCloses() throws Exception {
		GameContentActivity screen = start(GameContentActivity.class, new Intent().putExtra("netid", "57"));
		waitFor("game detail", () -> text(screen, R.id.mydown_filename).equals("仙侠奇缘"));
		assertEquals("运营中", text(screen, R.id.game_size));
		// The placeholder view is hidden once the screenshots have loaded.
		waitFor("screenshots", () -> screen.findViewById(R.id.repalce_view).getVisibility() == View.GONE);
		assertEquals(3, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());

		screen.findViewById(R.id.share_button).performClick();
		Intent site = shadowOf(screen).getNextStartedActivity();
		assertEquals(OfficalWebActivity.class.getName(), site.getComponent().getClassName());
		assertEquals("http://www.gameportal.example/game/57", site.getStringExtra("siteUrl"));
		screen.findViewById(R.id.download_button).performClick();
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);

		int[] shots = new int[2];
		screen.findViewById(R.id.viewpager).getLocationInWindow(shots);
		// A drag started over the screenshot pager, 50 px below its top, must not close the
		// screen, because the pager takes the gesture.
		drag(screen.getWindow().getDecorView(), 10, 300, shots[1] + 50);
		idle(500);
		assertFalse(screen.isFinishing());
		// A zero-length drag at the same height comes first. The swipe that follows at y = 600,
		// below the screenshots, must then close the screen.
		drag(screen.getWindow().getDecorView(), 10, 10, 600);
		drag(screen.getWindow().getDecorView(), 10, 300, 600);
		idle(500);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void giftDetailClaimsForALoggedInUserOnceAndCopiesTheCode() throws Exception {
		GiftContentActivity guest = start(GiftContentActivity.class, new Intent().putExtra("prodId", "302").putExtra("title", "豪华礼包"));
		waitFor("gift detail", () -> text(guest, R.id.giftdetail_giftname).equals("仙侠奇缘豪华礼包"));
		// The gift name must be actually visible on screen, not merely set.
		assertTrue(guest.findViewById(R.id.giftdetail_giftname).getGlobalVisibleRect(new Rect()));
		guest.findViewById(R.id.giftdetail_copygift).performClick();
		waitFor("register screen", () -> shadowOf(guest).peekNextStartedActivity() != null);
		assertEquals(UserRegisterActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

		loggedIn("player13");
		GiftContentActivity screen = start(GiftContentActivity.class, new Intent().putExtra("prodId", "302").putExtra("title", "豪华礼包"));
		// The claim button becomes clickable once the gift detail has loaded for a logged-in user.
		waitFor("gift detail", () -> screen.copyButton.isClickable());
		screen.findViewById(R.id.giftdetail_copygift).performClick();
		waitFor("the code", () -> text(screen, R.id.giftdetail_copygift).contains("XH-0001"));
		// The first click claims the gift and shows its code on the button; this second click
		// copies the code to the clipboard.
		screen.findViewById(R.id.giftdetail_copygift).performClick();
		assertEquals("XH-0001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

		// Opening the same gift again for the same user must refuse a second claim and put the
		// button back to its claim label.
		GiftContentActivity again = start(GiftContentActivity.class, new Intent().putExtra("prodId", "302").putExtra("title", "豪华礼包"));
		waitFor("gift detail", () -> again.copyButton.isClickable());
		again.findViewById(R.id.giftdetail_copygift).performClick();
		waitFor("refusal", () -> "您已经领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("立即抢号", text(again, R.id.giftdetail_copygift));
	}

	@Test
	public void officialSiteLinksClaimCodesAndDownload() throws Exception {
		loggedIn("player14");
		OfficalWebActivity screen = start(OfficalWebActivity.class,
				new Intent().putExtra("name", "仙侠奇缘").putExtra("siteUrl", "http://www.gameportal.example/game/57"));
		android.webkit.WebView web = screen.findViewById(R.id.mywebview);
		assertEquals("http://www.gameportal.example/game/57", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A getcode.aspx link inside the site must be intercepted and answered with a dialog
		// showing the code for gift 301.
		client.shouldOverrideUrlLoading(web, "http://www.gameportal.example/getcode.aspx?id=301");
		waitFor("coupon dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.coupon_status) != null);
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_status)).getText().toString().contains("XX-0001"));
		client.shouldOverrideUrlLoading(web, "http://api.gameportal.example/files/apk/57.apk");
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
	}
}
