/*
 * Tests the guides-and-news list, the article page and search through their screens, waiting on
 * the items and result lists the activities fill from the backend. Game 57 has three guides and
 * game 59 none, and the filter, paging and row-click checks depend on those counts. The helper
 * title() reads a row's title through the list's adapter, offset past the pull-to-refresh header
 * row. Web pages are driven through the WebView shadow, and apk links must turn into a download
 * confirmation dialog.
 */
package com.app.sjwyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.download.DownloadConfirmDialog;
import com.app.sjwyx.model.AddressInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** Jobs 15 to 17: guides and news of a game, an article, and search results. */
public class ArticlesAndSearchTest extends AppTestCase {

	/**
	 * Builds the intent the guides screen reads: game id, game name and raiderOrNews set to 2.
	 */
	private static Intent guides(String gameId) {
		return new Intent().putExtra("gameid", gameId).putExtra("gameName", "仙侠奇缘").putExtra("raiderOrNews", 2);
	}

	private static String title(ListView list, int position) {
		// Position 0 of the adapter is the pull-to-refresh header, so item n is read at n + 1;
		// title(list, 0) reads the first guide.
		View row = list.getAdapter().getView(position + 1, null, list);
		return ((TextView) row.findViewById(R.id.item_raider_news_list_titleview)).getText().toString();
	}

	@Test
	public void guidesListFiltersByTypeAndKeywordAndRowsOpenTheArticle() throws Exception {
		RaiderNewsActivity screen = start(RaiderNewsActivity.class, guides("57"));
		// Game 57 must load exactly three guides.
		waitFor("guides", () -> screen.items.size() == 3);
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		assertEquals("仙侠奇缘新手升级攻略", title(list, 0));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2026-01-05 12:00:00", ((TextView) row.findViewById(R.id.item_raider_news_list_dateview)).getText().toString());
		assertEquals("[320]", ((TextView) row.findViewById(R.id.item_raider_news_list_countview)).getText().toString());

		// The type button opens a popup menu. Item 2 is the type whose label is checked here, and
		// choosing it leaves one matching guide.
		screen.findViewById(R.id.type).performClick();
		ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.type_menu_list);
		assertEquals("心得", menu.getAdapter().getItem(2));
		menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
		waitFor("type filter", () -> screen.items.size() == 1);
		assertEquals("仙侠奇缘坐骑获取心得", ((AddressInfo) screen.items.get(0)).getTitle());

		((TextView) screen.findViewById(R.id.type)).setText("全部");
		((TextView) screen.findViewById(R.id.input)).setText("法宝");
		// The type label is reset to the value for every type before the search, so the keyword
		// alone filters the list.
		screen.findViewById(R.id.search).performClick();
		waitFor("keyword search", () -> screen.items.size() == 1 && title(list, 0).contains("法宝"));

		// Adapter position 1 is the first item after the header; clicking its layout must start
		// the article screen with that guide's id, 1004.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_apk_info_layout).performClick();
		Intent article = shadowOf(screen).getNextStartedActivity();
		assertEquals(RaiderNewsContentActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("1004", article.getStringExtra("articleid"));
	}

	@Test
	public void anEmptyFirstPageEndsTheLoadingAndAnEmptyNextPageStopsWithAMessage() throws Exception {
		RaiderNewsActivity none = start(RaiderNewsActivity.class, guides("59"));
		// For game 59 the first page is empty, and the empty layout being hidden shows the loading
		// state ended.
		waitFor("the loading ended", () -> none.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
		assertEquals(0, none.items.size());

		RaiderNewsActivity screen = start(RaiderNewsActivity.class, guides("57"));
		waitFor("guides", () -> screen.items.size() == 3);
		// The refresh listener is built directly and asked for the next page. With all three
		// guides already loaded, the next page is empty, which brings the end-of-data toast and
		// leaves the list at 3.
		new RaiderRefreshListener(screen).onPullUpToRefresh((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list));
		waitFor("end of the list", () -> "没有数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, screen.items.size());
	}

	@Test
	public void articleShowsItsHtmlAndItsApkLinkDownloads() throws Exception {
		RaiderNewsContentActivity screen = start(RaiderNewsContentActivity.class,
				new Intent().putExtra("articleid", "1001").putExtra("name", "仙侠奇缘"));
		WebView web = screen.findViewById(R.id.content_webview);
		waitFor("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("前期多做主线任务"));
		// An apk link opened inside the article must be intercepted and turned into the download
		// confirmation dialog.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://api.gameportal.example/files/apk/57.apk");
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
	}

	@Test
	public void searchFindsOnlyMatchingGiftsOrGames() throws Exception {
		SearchActivity gifts = start(SearchActivity.class, new Intent().putExtra("searchText", "仙侠").putExtra("searchType", 0));
		waitFor("gift results", () -> gifts.giftList.size() == 2);
		idle(100);
		ListView shown = ((PullToRefreshListView) gifts.findViewById(R.id.search_result_list)).getRefreshableView();
		// After 100 ms of layout, the list must have a child view for every adapter row, counting
		// the header, so no result row is left unlaid.
		assertEquals(shown.getAdapter().getCount(), shown.getChildCount());
		SearchActivity games = start(SearchActivity.class, new Intent().putExtra("searchText", "赛车").putExtra("searchType", 1).putExtra("searchGameType", 0));
		waitFor("game results", () -> games.gameList.size() == 1);
		// A search with no match must show the no-data toast and leave the games list empty.
		SearchActivity none = start(SearchActivity.class, new Intent().putExtra("searchText", "不存在").putExtra("searchType", 1).putExtra("searchGameType", 0));
		waitFor("no result", () -> "没有数据!!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, none.gameList.size());
	}
}
