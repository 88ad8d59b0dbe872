/*
 * Posts the user's chat text to the robot reply endpoint with the activity's game id and name, off
 * the UI thread, and passes the returned ChatMessage to chatHelper as what 1.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.ChatMessage;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

class CustomerEifLoadTask implements Runnable {
    final CustomerEifActivity activity;
    private final String content;

    CustomerEifLoadTask(CustomerEifActivity host, String text) {
        this.activity = host;
        this.content = text;
    }

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        ChatMessage message = null;
        try {
            Message msg = activity.chatHelper.obtainMessage();
            ChatMessage chatMessage = new ChatMessage();
            message = apiClient.postRobotComment(activity.gameId, content, activity.gameName);
            msg.obj = message;
            msg.what = 1;
            msg.sendToTarget();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
