/*
 * Tests the gifts tab of MainFragActivity against the test backend. Covered are grabbing a code
 * with and without a login, paging by pull-up and pull-down, voice search and row navigation, and
 * the error hint that reloads. open switches to the tab, takes the fragment at index 2 and waits
 * for the first load of four gifts. row builds a row view from the refreshable list's adapter, one
 * position past the data index.
 */
package com.app.sjwyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.activity.GiftContentActivity;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.activity.UserRegisterActivity;
import com.app.sjwyx.model.CouponInfo;

/** Job 5: the gifts tab. */
public class GiftsTabTest extends AppTestCase {

	private BotAllGiftsFrag open(MainFragActivity main) throws InterruptedException {
		main.findViewById(R.id.top_item_gift).performClick();
		BotAllGiftsFrag frag = tab(main, 2);
		// The first load is complete once four gifts are listed.
		waitFor("gift list", () -> frag.gifts.size() == 4);
		return frag;
	}

	private static View row(BotAllGiftsFrag frag, int position) {
		ListAdapter adapter = frag.listView.getRefreshableView().getAdapter();
		// position + 1 skips the adapter's first position, which comes before the gift rows.
		return adapter.getView(position + 1, null, frag.listView.getRefreshableView());
	}

	@Test
	public void grabGivesALoggedInUserTheNextCodeOfTheGift() throws Exception {
		loggedIn("player02");
		MainFragActivity main = start(MainFragActivity.class, null);
		BotAllGiftsFrag frag = open(main);
		row(frag, 0).findViewById(R.id.gift_grab_tv).performClick();
		waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gift_copy_code) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("领取成功", ((TextView) dialog.findViewById(R.id.dialog_gift_title)).getText().toString());
		// The code shown comes from the claim response, so checking its text proves the grab
		// reached the backend.
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_gift_copy_code)).getText().toString().contains("XX-0001"));
	}

	@Test
	public void grabWithoutLoginOpensRegister() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		BotAllGiftsFrag frag = open(main);
		row(frag, 0).findViewById(R.id.gift_grab_tv).performClick();
		waitFor("register screen", () -> {
			Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
			// Without a login the grab starts the register screen instead of claiming.
			return next != null && next.getComponent().getClassName().equals(UserRegisterActivity.class.getName());
		});
	}

	@Test
	public void pagesFollowOnAfterAPullDownWithoutRepeatsOrGaps() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		BotAllGiftsFrag frag = open(main);
		// Set after the first load, which used the default size of 20, so only later pages use 2.
		frag.pageSize = 2;
		BotAllGiftsRefreshListener refresh = new BotAllGiftsRefreshListener(frag);
		refresh.onPullUpToRefresh(frag.listView);
		// Four gifts already listed plus a page of two makes six.
		waitFor("page 2 after the first page of 20", () -> frag.gifts.size() == 6);
		refresh.onPullDownToRefresh(frag.listView);
		// Pull-down reloads from page 1 at the new size, replacing the list with two gifts.
		waitFor("page 1", () -> frag.gifts.size() == 2);
		refresh.onPullUpToRefresh(frag.listView);
		waitFor("page 2", () -> frag.gifts.size() == 4);
		Set<String> ids = new HashSet<String>();
		for (Object gift : frag.gifts) {
			ids.add(((CouponInfo) gift).getProdId());
		}
		// Four distinct ids among four gifts show that page 2 repeated nothing from page 1.
		assertEquals(4, ids.size());
	}

	@Test
	public void searchVoiceAndRowOpenTheirScreens() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		BotAllGiftsFrag frag = open(main);
		main.findViewById(R.id.voice_btn).performClick();
		// The spoken text must land in the search box before the search button reads it.
		speak("三国");
		assertEquals("三国", frag.searchEditText.getText().toString());
		main.findViewById(R.id.botGiftsSearchBtn).performClick();
		Intent search = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("三国", search.getStringExtra("searchText"));
		// Row 2 is the third gift, whose product id is passed on to the detail screen.
		row(frag, 2).findViewById(R.id.layout_gift_item).performClick();
		Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(GiftContentActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("303", detail.getStringExtra("prodId"));
	}

	@Test
	public void aFailedLoadShowsAHintWhoseTapLoadsTheGifts() throws Exception {
		// Gift requests fail until backend.reset() below.
		failing("gifts");
		MainFragActivity main = start(MainFragActivity.class, null);
		main.findViewById(R.id.top_item_gift).performClick();
		BotAllGiftsFrag frag = tab(main, 2);
		View hint = main.findViewById(R.id.botAllGiftsErrLayout);
		// The content view hides once the load has failed, and the error hint shows in its place.
		waitFor("the failed load", () -> !main.findViewById(R.id.allGiftsContent).isShown());
		assertTrue(hint.isShown());
		backend.reset();
		hint.performClick();
		waitFor("gift list", () -> frag.gifts.size() == 4 && frag.listView.isShown());
	}
}
