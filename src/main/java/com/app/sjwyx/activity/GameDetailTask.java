/*
 * Fetches one game's details by id off the UI thread and posts the outcome to the activity's
 * presenter handler.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.GameDetail;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 游戏详情
 *
 */
class GameDetailTask implements Runnable{
    final GameContentActivity activity;
    private final String gameId;
    GameDetailTask(GameContentActivity host, String gameId) {
        this.activity = host;
        this.gameId = gameId;
    }
    @Override
    public void run() {
    	ApiClient apiClient = new ApiClient();
        Message msg = activity.presenter.obtainMessage();
        GameDetail result = null;
        try {
        	result = apiClient.getGameInfo(gameId);
        	// A GameDetail arrives as what 1. A null result sets neither field, so the message
        	// goes out with what 0 and no obj.
        	if (result != null) {
        		msg.what = 1;
        		msg.obj = result;
        	}
		} catch (ClientProtocolException e) {
			// Protocol, IO, JSON and parse errors all map to what 4, with no obj.
			msg.what = 4;
			e.printStackTrace();
		} catch (IOException e) {
			msg.what = 4;
			e.printStackTrace();
		} catch (JSONException e) {
			msg.what = 4;
			e.printStackTrace();
		} catch (ParseException e) {
			msg.what = 4;
			e.printStackTrace();
		}
        msg.sendToTarget();
    }
}
