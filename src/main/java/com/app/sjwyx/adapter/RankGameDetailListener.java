/*
 * Opens GameContentActivity for the tapped ranking row's game, passing its game id as the "netid"
 * extra and starting it from the owning RankGamesAdapter's context.
 */
package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.activity.GameContentActivity;

/**
 * 排行榜游戏详情
 */
class RankGameDetailListener implements View.OnClickListener {

	final RankGamesAdapter adapter;
	private final GameDetail gameInfo;

	RankGameDetailListener(final RankGamesAdapter owner, GameDetail gameInfo) {
		this.adapter = owner;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				GameContentActivity.class);
		intent.putExtra("netid", gameInfo.getGameId());
		adapter.context.startActivity(intent);
	}
}
