/*
 * Asks the server to generate a new account off the UI thread. On success it hands the activity a
 * UserInfo ready to register as what 24; otherwise it sends what 25 with a reason string.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.net.ParseException;
import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.util.ToastUtil;

import java.io.IOException;

import org.json.JSONException;

/**
 * 用户注册
 *
 */
class RegisterTask implements Runnable {
    final UserRegisterActivity activity;
    private final Context context;

    RegisterTask(UserRegisterActivity host, Context ctx) {
        this.activity = host;
        this.context = ctx;
    }

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message msg = activity.presenter.obtainMessage();
        SettingItem result = null;
        try {
            // The server supplies only the account name; the password and nickname are made
            // locally.
            result = apiClient.generateAccount(context);
            if(result.isSuccess()) {
                UserInfo info = new UserInfo();
                info.setAccount(result.getAccount());
                // The password is ToastUtil.randomString(6) turned into a string, and the nickname
                // puts a prefix before the account: account abc123 gives nickname 用户:abc123.
                info.setPassword(ToastUtil.randomString(6).toString());
                info.setNickname("用户:" + result.getAccount());
                msg.what = 24;
                msg.obj = info;
            } else {
                msg.what = 25;
                msg.obj = result.getMessage();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            msg.what = 25;
            msg.obj = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = 25;
            msg.obj = e.getMessage();
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 25;
            msg.obj = e.getMessage();
        }
        msg.sendToTarget();
    }
}
