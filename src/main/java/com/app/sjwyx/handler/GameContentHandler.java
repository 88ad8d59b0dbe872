/*
 * Dispatches results to a GameContentActivity: code 1 shows a game detail, code 4 shows the error
 * view and code 0X2a sets up the screenshot pager.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.GameContentActivity;
import com.app.sjwyx.model.GameDetail;

public class GameContentHandler extends Handler {

	private GameContentActivity gameContentActivity;

	public GameContentHandler(GameContentActivity ctx) {
		this.gameContentActivity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The cast runs for every message, so senders must put a GameDetail or null in obj for
		// every code, even code 4.
		GameDetail gameDetail = (GameDetail) msg.obj;
		switch (msg.what) {
		case 1:
			gameContentActivity.showGameDetail(gameDetail);
			break;
		case 4:
			gameContentActivity.showError();
			break;
		case 0X2a:
			gameContentActivity.setupScreenshotPager(gameDetail);
			break;
		default:
			break;
		}
	}
}
