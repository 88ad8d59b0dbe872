/*
 * Logs in with the given UserInfo off the UI thread and reports to the activity's userPresenter:
 * what 18 on success, or what 19 with a reason string otherwise.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 用户登录
 *
 */
class UserLoginTask implements Runnable {
    final UserLoginActivity activity;
    private final UserInfo userAccount;

    UserLoginTask(UserLoginActivity host, UserInfo accountInfo) {
        this.activity = host;
        userAccount = accountInfo;
    }
    @Override
    public void run() {
        Message msg = activity.userPresenter.obtainMessage();
        ApiClient apiClient = new ApiClient();
        try {
            SettingItem result = apiClient.login(activity, userAccount);
            // A rejected login puts the server's message in obj, the same slot that the exception
            // cases fill.
            if(result.isSuccess()) {
                msg.what = 18;
            } else {
                msg.what = 19;
                msg.obj = result.getMessage();
            }
        } catch (ParseException e) {
            // Parse, IO and JSON errors each send the exception's message, which can be null, as
            // the reason.
            e.printStackTrace();
            msg.what = 19;
            msg.obj = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = 19;
            msg.obj = e.getMessage();
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 19;
            msg.obj = e.getMessage();
        }
        msg.sendToTarget();
    }
}
