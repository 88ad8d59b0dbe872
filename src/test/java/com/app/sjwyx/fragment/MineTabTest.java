/*
 * Tests the mine tab: its header for a guest and for a logged-in user, and its my-games, my-gifts
 * and push sub-tabs. openMine builds MainFragActivity through a kept controller and switches to
 * the tab, so a test can later pause and resume the same screen. install registers fake packages
 * with the shadow PackageManager to feed the my-games list, and shownText reads the first visible
 * text inside a container.
 */
package com.app.sjwyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.MoreActivity;
import com.app.sjwyx.activity.OfficalWebActivity;
import com.app.sjwyx.activity.UserDetailActivity;
import com.app.sjwyx.activity.UserLoginActivity;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.GameDetail;

/** Jobs 6 to 9: the mine tab, its header and its sub-tabs. */
public class MineTabTest extends AppTestCase {

	/**
	 * Kept so a test can drive lifecycle steps on the screen it opened.
	 */
	private ActivityController<MainFragActivity> screen;

	private MainFragActivity openMine() {
		screen = Robolectric.buildActivity(MainFragActivity.class).setup();
		MainFragActivity main = screen.get();
		main.findViewById(R.id.top_item_gerenxinsxi).performClick();
		idle(100);
		return main;
	}

	/**
	 * Depth first, returning the text of the first shown TextView; hidden children are skipped,
	 * and null comes back if none is found.
	 */
	private static String shownText(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		String text = null;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount() && text == null; i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				text = child.isShown() ? shownText(child) : null;
			}
		}
		return text;
	}

	private void install(String pkg, String versionName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = versionName;
		info.versionCode = versionCode;
		// applicationInfo is filled in too, with the same package name, so the installed entry is
		// complete.
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void headerShowsTheGuestOrTheUserAndItsButtonsOpenTheirScreens() throws Exception {
		MainFragActivity main = openMine();
		assertEquals(View.VISIBLE, main.findViewById(R.id.botMineLoggedOutLayout).getVisibility());
		assertTrue(((TextView) main.findViewById(R.id.userName)).getText().toString().startsWith("游客"));
		main.findViewById(R.id.botMineLogin).performClick();
		assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.botMineSettings).performClick();
		assertEquals(MoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		loggedIn("player06");
		// The header reflects the new login only after the screen passes through pause and resume.
		screen.pause().resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.botMineLoggedInLayout).getVisibility());
		assertEquals("用户:10001", ((TextView) main.findViewById(R.id.botMineNickName)).getText().toString());
		main.findViewById(R.id.botMineLoggedInLayout).performClick();
		assertEquals(UserDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myGamesListsTheInstalledGamesTheCatalogueKnowsAndTheirMenusWork() throws Exception {
		// This package is installed before the screen opens; the catalogue does not know it, so
		// the list starts empty.
		install("com.example.unknown", "1.0", 1);
		MainFragActivity main = openMine();
		MineMyGameFrag games = MainFragActivity.mineFragment.myGameFrag;
		waitFor("the empty list", () -> games.loadingLayout.getVisibility() == View.GONE);
		assertTrue(main.findViewById(R.id.empty_view).isShown());

		install("com.example.sanguo", "2.0.0", 200);
		install("com.example.xianxia", "1.2.0", 12);
		// Only one package is named in the broadcast, yet both new installs must appear, so the
		// list is rebuilt from all installed packages.
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.xianxia")));
		waitFor("the new installs", () -> games.myGames.size() == 2);
		// The sanguo game is expected first in the list.
		assertEquals("com.example.sanguo", ((GameDetail) games.myGames.get(0)).getPackageName());

		ListView list = main.findViewById(R.id.lvMyGames);
		View row = list.getAdapter().getView(0, null, list);
		GridView menu = row.findViewById(R.id.myform);
		// The first item in the row's menu grid is the official-site entry.
		View site = menu.getAdapter().getView(0, null, menu);
		assertEquals("官网", ((TextView) site).getText().toString());
		site.performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(OfficalWebActivity.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void myGiftsShowTheUsersCodesWhichCopy() throws Exception {
		loggedIn("player08");
		new ApiClient().claimGift(app, "301");
		loggedIn("player08b");
		// Claims are made under two users, so the list for the current user must hold only its own
		// code.
		new ApiClient().claimGift(app, "303");
		MainFragActivity main = openMine();
		main.findViewById(R.id.botMineGiftsTab).performClick();
		idle(100);
		ListView list = main.findViewById(R.id.lvGifts);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("SG-0001", ((TextView) row.findViewById(R.id.item_gift_info_subtitleview)).getText().toString().trim());
		// Copying puts the code shown in the row onto the system clipboard.
		row.findViewById(R.id.item_gift_info_copybtn).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("SG-0001", clipboard.getText().toString());
	}

	@Test
	public void pushTabShowsItsPage() {
		MainFragActivity main = openMine();
		main.findViewById(R.id.botMinePushTab).performClick();
		idle(100);
		// The push page shows only its empty-state text, found by searching the container's
		// visible children.
		assertEquals("暂无推送消息", shownText(main.findViewById(R.id.botMineContainer)));
	}
}
