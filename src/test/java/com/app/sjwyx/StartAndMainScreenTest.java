/*
 * Drives the launch flow and the main screen through the helpers inherited from AppTestCase. Those
 * helpers start activities, advance the main looper and fetch the activity a screen has started.
 * The first test walks splash, guide and main screen, then launches the splash again and expects
 * the guide to be skipped. The other tests cover the top tabs, a single back key, and the
 * auto-login that follows from a saved account. In that last test the account is prepared in three
 * places before the main screen opens: registration through ApiClient, the local user table and
 * the preferences.
 */
package com.app.sjwyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.activity.GuildeActivity;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.StartActivity;
import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.update.UserPrefs;

/** Jobs 1 and 2: the start, the guide, and the main screen's tabs, back key and auto-login. */
public class StartAndMainScreenTest extends AppTestCase {

	@Test
	public void firstStartShowsTheGuideWhoseLastPageOpensTheMainScreenAndLaterStartsSkipIt() throws Exception {
		// Before idling, check that the application object the test holds is the one the app's own
		// singleton returns, so later preference and database reads hit the same state.
		Activity splash = start(StartActivity.class, null);
		assertSame(app, MyApplication.getInstance());
		// Advancing the looper by 2000 ms lets the splash's delayed hand-off run, so next(splash)
		// can find the intent it fired.
		idle(2000);
		Activity guide = next(splash);
		assertTrue(guide instanceof GuildeActivity);
		ViewPager pager = guide.findViewById(R.id.guilde_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// Jump to the last of the three pages without animation; the ViewPager attaches only the
		// pages near the current item as children, so this brings the last page's button into
		// getChildCount().
		pager.setCurrentItem(2, false);
		idle(100);
		// Only the button that carries a click listener is clicked, so pages whose button has no
		// listener are passed over whatever their order among the children.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.screen_btn);
			if (button.hasOnClickListeners()) {
				button.performClick();
			}
		}
		assertTrue(next(guide) instanceof MainFragActivity);

		// A second launch in the same test: the guide seen above should now be skipped and the
		// splash should go straight to the main screen.
		Activity again = start(StartActivity.class, null);
		idle(2000);
		assertTrue(next(again) instanceof MainFragActivity);
	}

	@Test
	public void tabsOpenTheirPagesBySwipeAndByTap() {
		MainFragActivity main = start(MainFragActivity.class, null);
		int[] tabs = { R.id.top_item_home, R.id.top_item_paihang, R.id.top_item_gift, R.id.top_item_gerenxinsxi };
		// Clicking from the last tab down to the first makes every click move the pager; starting
		// with the home tab would leave item 0 unchanged and test nothing. For example, i = 3
		// opens item 3, then 2, 1 and 0.
		for (int i = tabs.length - 1; i >= 0; i--) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(i, main.viewPager.getCurrentItem());
			assertTrue(main.findViewById(tabs[i]).isSelected());
		}
		// The one-argument setCurrentItem scrolls smoothly, so the 500 ms idle lets the scroll and
		// the page-change callback finish before the tab states are read.
		main.viewPager.setCurrentItem(2);
		idle(500);
		assertTrue(main.findViewById(R.id.top_item_gift).isSelected());
		assertFalse(main.findViewById(R.id.top_item_home).isSelected());
	}

	@Test
	public void backOnceAsksForASecondBackWithinTwoSeconds() {
		MainFragActivity main = start(MainFragActivity.class, null);
		// A single back key press: the test checks that the toast appears and that the activity
		// stays open; the second press within the time window is not sent.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void theSavedAccountLogsInAtStart() throws Exception {
		UserInfo user = new UserInfo();
		user.setAccount("player01");
		user.setPassword("secret1");
		user.setType(1);
		// The account has to exist on the server side before the main screen can log it in, so
		// registration must succeed here first.
		assertTrue(new ApiClient().registerAccount(app, user).isSuccess());
		user.setMid("10001");
		new UserDao(app).insertUser(user);
		UserPrefs prefs = UserPrefs.getInstance(app);
		prefs.setUserMid("10001");
		// A non-null mid in the preferences together with the logged-out flag set to false is the
		// saved state the main screen starts from.
		prefs.setUserLogout(false);
		start(MainFragActivity.class, null);
		// The login runs asynchronously after the main screen starts, so the test waits for the
		// preference flag rather than checking it at once.
		waitFor("auto-login", () -> UserPrefs.getInstance(app).isLoginSuccess());
		assertEquals("player01", prefs.getAccount());
	}
}
