/*
 * Registers an account and, if that succeeds, logs in with the same UserInfo, all off the UI
 * thread. It then reports to the presenter handler: what 16 when both steps succeed, what 17
 * otherwise.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 用户注册
 *
 */
class RegisterCheckTask implements Runnable {
    final UserRegisterActivity activity;
    private final UserInfo userAccount;
    RegisterCheckTask(UserRegisterActivity host, UserInfo accountInfo) {
        this.activity = host;
        this.userAccount = accountInfo;
    }
    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message msg = activity.presenter.obtainMessage();
        try {
            SettingItem result = apiClient.registerAccount(activity, userAccount);
            // 注册
            if(result.isSuccess()) {
                // Login runs only after a successful registration, so a failed registration never
                // reaches the login call.
                SettingItem loginResult = apiClient.login(activity, userAccount);
                if(loginResult.isSuccess()) {
                    msg.what = 16;
                } else {
                    // On a rejected step, obj holds the SettingItem of whichever step failed,
                    // login or registration, so the handler can read its message.
                    msg.obj = loginResult;
                    msg.what = 17;
                }
            } else {
                msg.obj = result;
                msg.what = 17;
            }
        } catch (ClientProtocolException e) {
            // Exceptions give what 17 with obj left null, so the handler has to allow for a
            // missing SettingItem.
            msg.what = 17;
            e.printStackTrace();
        } catch (IOException e) {
            msg.what = 17;
            e.printStackTrace();
        } catch (ParseException e) {
            msg.what = 17;
            e.printStackTrace();
        } catch (JSONException e) {
            msg.what = 17;
            e.printStackTrace();
        }
        msg.sendToTarget();
    }
}
