/*
 * Sends an edited UserInfo to the server off the UI thread and reports to the activity's
 * nicknameService handler: what 22 on success, or what 23 with a reason otherwise.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 修改网游昵称
 *
 */
class ChangeNameTask implements Runnable{

    final ChangeNameActivity activity;
    private final Context context;
    private final UserInfo userAccount;
    
    ChangeNameTask(ChangeNameActivity activity, Context context, UserInfo info){
        this.activity = activity;
        this.context = context;
        this.userAccount = info;
    }

    @Override
    public void run() {
        Message msg = activity.nicknameService.obtainMessage();
        ApiClient apiClient = new ApiClient();
        try {
            // A result that reports failure puts the server's message in obj, so the handler gets
            // a string in both the rejected case and the exception cases.
            SettingItem result = apiClient.editUserInfo(context, userAccount);
            if(result.isSuccess()) {
                msg.what = 22;
            } else {
                msg.what = 23;
                msg.obj = result.getMessage();
            }
        } catch (ParseException e) {
            // Parse, IO and JSON errors are all reported the same way, with the exception's
            // message, which can be null, as the reason.
            e.printStackTrace();
            msg.what = 23;
            msg.obj = e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = 23;
            msg.obj = e.getMessage();
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = 23;
            msg.obj = e.getMessage();
        }
        msg.sendToTarget();
    }

}
