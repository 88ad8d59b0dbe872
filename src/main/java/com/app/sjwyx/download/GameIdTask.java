package com.app.sjwyx.download;

import com.app.sjwyx.api.ApiClient;

import org.json.JSONException;

import java.io.IOException;

/**
 * Tells the server that the game of a confirmed download is being downloaded.
 */
class GameIdTask implements Runnable {
	private final String gameId;

	GameIdTask(DownloadConfirmDialog dialog, String gameId) {
		this.gameId = gameId;
	}

	@Override
	public void run() {
		try {
			new ApiClient().reportDownload(gameId);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
