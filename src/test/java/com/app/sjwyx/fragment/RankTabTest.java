/*
 * Tests the rank tab of MainFragActivity against the test backend. The first test lists three
 * games and opens a game's detail screen from its row. It then starts a download from the name and
 * runs a voice search carrying the rank tab's search type. The second test makes the game request
 * fail and checks that tapping the error hint reloads the list.
 */
package com.app.sjwyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.app.sjwyx.AppTestCase;
import com.app.sjwyx.R;
import com.app.sjwyx.activity.GameContentActivity;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.download.DownloadConfirmDialog;

/** Job 4: the rank tab. */
public class RankTabTest extends AppTestCase {

	@Test
	public void gamesListOpenDetailAndDownloadAndTheSearchBoxSearchesWhatWasSpoken() throws Exception {
		MainFragActivity main = start(MainFragActivity.class, null);
		main.findViewById(R.id.top_item_paihang).performClick();
		BotRankGamesFragment frag = tab(main, 1);
		// The load is complete once three games are listed.
		waitFor("game list", () -> frag.games.size() == 3);
		ListView list = frag.listView.getRefreshableView();
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("仙侠奇缘", ((TextView) row.findViewById(R.id.item_rank_game_categoryview)).getText().toString());

		row.findViewById(R.id.item_rank_game_layout).performClick();
		Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(GameContentActivity.class.getName(), detail.getComponent().getClassName());
		// The row's game id goes to the detail screen as the "netid" extra.
		assertEquals("57", detail.getStringExtra("netid"));

		// Tapping the name asks to download the game's APK rather than opening its details.
		row.findViewById(R.id.item_rank_game_nameview).performClick();
		waitFor("download confirmation", () -> ShadowDialog.getLatestDialog() instanceof DownloadConfirmDialog);
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.default_dialog_message);
		assertTrue(message.getText().toString().contains("57.apk"));

		main.findViewById(R.id.voice_input_button).performClick();
		speak("赛车");
		main.findViewById(R.id.search_button).performClick();
		Intent search = Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("赛车", search.getStringExtra("searchText"));
		// The default of -1 would show a missing extra; the rank tab sends type 1.
		assertEquals(1, search.getIntExtra("searchType", -1));
	}

	@Test
	public void aFailedLoadShowsAHintWhoseTapLoadsTheGames() throws Exception {
		failing("games");
		MainFragActivity main = start(MainFragActivity.class, null);
		main.findViewById(R.id.top_item_paihang).performClick();
		BotRankGamesFragment frag = tab(main, 1);
		// The empty layout hides once loading has ended, here because the request failed.
		waitFor("the failed load", () -> frag.emptyLayout.getVisibility() == View.GONE);
		View hint = main.findViewById(R.id.footer_layout);
		assertTrue(hint.isShown() && !frag.listView.isShown());
		backend.reset();
		// With the backend reset, the tap on the hint loads the games again and shows the list.
		hint.performClick();
		waitFor("game list", () -> frag.games.size() == 3);
		assertTrue(frag.listView.isShown());
	}
}
