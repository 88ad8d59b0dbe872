package com.app.sjwyx.adapter;

import android.view.View;

import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ApkInstaller;

/**
 * 排行榜游戏下载
 */
class RankGameDownloadListener implements View.OnClickListener {

	final RankGamesAdapter adapter;
	private final GameDetail gameInfo;

	RankGameDownloadListener(final RankGamesAdapter owner, GameDetail gameInfo) {
		this.adapter = owner;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onClick(View v) {
		// The download URL is the first download argument and the icon URL the second.
		ApkInstaller.startDownload(adapter.context, gameInfo.getDownUrl(), gameInfo.getIconUrl());
	}
}
