/*
 * Calls the server logout off the UI thread and reports to userPresenter: what 20 when the call
 * returns a value, what 21 on an exception.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 用户注销校验
 *
 */
class UserDetailCheckTask implements Runnable {
    final UserDetailActivity activity;
    UserDetailCheckTask(UserDetailActivity host) {
        this.activity = host;
    }
    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message msg = activity.userPresenter.obtainMessage();
        try {
            // A null return sets no code, so the message is sent with what 0.
            if(apiClient.logout(activity) != null) {
                msg.what = 20;
            }
        } catch (ParseException e) {
            msg.what = 21;
            e.printStackTrace();
        } catch (IOException e) {
            msg.what = 21;
            e.printStackTrace();
        } catch (JSONException e) {
            msg.what = 21;
            e.printStackTrace();
        }
        msg.sendToTarget();
    }
}
