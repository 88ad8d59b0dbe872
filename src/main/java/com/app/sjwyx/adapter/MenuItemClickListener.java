/*
 * Turns a tap on a game's menu label into an action for that game. The tapped view's text picks
 * either a screen to open or a download to start, and the GameDetail given at construction
 * supplies the name, id and URLs. The owning MyGameMenuAdapter provides the Context used to start
 * activities and downloads.
 */
package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.CustomerEifActivity;
import com.app.sjwyx.activity.OfficalWebActivity;
import com.app.sjwyx.activity.RaiderNewsActivity;
import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ApkInstaller;

/**
 * Handles clicks on the menu buttons of a game.
 */
class MenuItemClickListener implements View.OnClickListener {
	/**
	 * Game whose data fills every Intent this listener builds; it is set once, in the constructor.
	 */
	private GameDetail gameInfo;
	final MyGameMenuAdapter adapter;

	public MenuItemClickListener(final MyGameMenuAdapter adapter,
			final GameDetail gameInfo) {
		this.adapter = adapter;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// Only the menu label view id is handled; any other view id reaches the default branch and
		// does nothing.
		switch (view.getId()) {
		case R.id.item_game_menu_menuview:
			// The cast assumes the view with this id is a TextView. The displayed label, not a tag
			// or a position, picks the branch.
			String content = ((TextView) view).getText().toString();
			if ("官网".equals(content)) {
				intent.setClass(adapter.context, OfficalWebActivity.class);
				intent.putExtra("name", gameInfo.getAppLabel());
				intent.putExtra("siteUrl", gameInfo.getSiteUrl());
				adapter.context.startActivity(intent);
			} else if ("小精灵".equals(content)) {
				intent.setClass(adapter.context, CustomerEifActivity.class);
				intent.putExtra("gameId", gameInfo.getGameId());
				intent.putExtra("gameName", gameInfo.getAppLabel());
				adapter.context.startActivity(intent);
			} else if ("礼包".equals(content)) {
				intent.setClass(adapter.context, SearchActivity.class);
				intent.putExtra("searchText", gameInfo.getAppLabel());
				intent.putExtra("searchType", 0);
				adapter.context.startActivity(intent);
			} else if ("攻略".equals(content)) {
				// Two labels open this same activity and differ only in raiderOrNews, 2 here and 1
				// in the next branch. The id key here is "gameid", unlike the "gameId" key sent to
				// CustomerEifActivity.
				intent.setClass(adapter.context, RaiderNewsActivity.class);
				intent.putExtra("gameid", gameInfo.getGameId());
				intent.putExtra("gameName", gameInfo.getAppLabel());
				intent.putExtra("raiderOrNews", 2);
				adapter.context.startActivity(intent);
			} else if ("新闻".equals(content)) {
				intent.setClass(adapter.context, RaiderNewsActivity.class);
				intent.putExtra("gameid", gameInfo.getGameId());
				intent.putExtra("gameName", gameInfo.getAppLabel());
				intent.putExtra("raiderOrNews", 1);
				adapter.context.startActivity(intent);
			} else if ("更新".equals(content)) {
				// No Intent is started here; ApkInstaller gets the game's download and icon URLs.
				// A label that matches none of the six branches leaves the click without effect.
				ApkInstaller.startDownload(adapter.context, gameInfo.getDownUrl(),
						gameInfo.getIconUrl());
			}
			break;

		default:
			break;
		}

	}
}
