/*
 * Tests the home tab's WebView by driving its clients directly instead of loading real pages. One
 * test feeds gift-code, phone and APK links to the WebViewClient and checks the dialog or intent
 * each one gives, including a failed claim. The other fakes history and page progress to show the
 * go-back link, then sends a connectivity broadcast and expects the page to load again.
 */
package com.app.sjwyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.download.DownloadConfirmDialog;

/** Job 3: the home tab's portal page. */
public class HomeTabTest extends AppTestCase {

	@Test
	public void giftLinkClaimsTheCodeOrSaysWhyNotPhoneLinkDialsAndApkLinkAsksToDownload() throws Exception {
		loggedIn("player03");
		MainFragActivity main = start(MainFragActivity.class, null);
		BotHomeFrag home = main.homeFragment;
		// Taking the client from the shadow lets the test hand it URLs as if the page had followed
		// them.
		WebViewClient client = shadowOf(home.webView).getWebViewClient();
		client.shouldOverrideUrlLoading(home.webView, "http://www.giftportal.example/getcode.aspx?id=303");
		waitFor("reward dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.rewardDialogCode) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("领取成功", ((TextView) dialog.findViewById(R.id.rewardDialogType)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.rewardDialogCode)).getText().toString().contains("SG-0001"));

		failing("gifts");
		client.shouldOverrideUrlLoading(home.webView, "http://www.giftportal.example/getcode.aspx?id=304");
		// The failure must show up in a new dialog, so the test waits for one other than the
		// success dialog.
		waitFor("failure dialog", () -> ShadowDialog.getLatestDialog() != dialog
				&& ShadowDialog.getLatestDialog().findViewById(R.id.rewardDialogCode) != null);
		assertEquals("领取失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardDialogType)).getText().toString());
		assertEquals("请检测网络", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardDialogCode)).getText().toString());

		// true means the app handles the tel: link itself, starting the dialer with the same URI.
		assertTrue(client.shouldOverrideUrlLoading(home.webView, "tel:4006000000"));
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4006000000", dial.getDataString());

		// A link ending in an APK file is expected to ask for confirmation before any download
		// starts.
		client.shouldOverrideUrlLoading(home.webView, "http://api.gameportal.example/files/apk/58.apk");
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
	}

	@Test
	public void aPageWithHistoryShowsTheGoBackLinkAndThePageReloadsWhenTheNetworkComesBack() {
		MainFragActivity main = start(MainFragActivity.class, null);
		BotHomeFrag home = main.homeFragment;
		shadowOf(home.webView).pushEntryToHistory("http://www.gamesite.example");
		// Two history entries let the WebView go back.
		shadowOf(home.webView).pushEntryToHistory("http://www.gamesite.example/news");
		// Progress reaching 100 is when the fragment checks the history and shows the go-back
		// link.
		shadowOf(home.webView).getWebChromeClient().onProgressChanged(home.webView, 100);
		assertTrue(home.networkErrorText.isShown());
		home.networkErrorText.performClick();
		assertEquals(1, shadowOf(home.webView).getGoBackInvocations());

		// The blank page makes the check below show that the broadcast brought back the site page
		// instead of leaving the blank one.
		home.webView.loadUrl("about:blank");
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(100);
		// The expected URL is the first history entry, the page the WebView returned to after
		// goBack.
		assertEquals("http://www.gamesite.example", shadowOf(home.webView).getLastLoadedUrl());
	}
}
