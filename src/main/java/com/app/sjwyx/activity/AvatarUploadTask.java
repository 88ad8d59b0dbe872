/*
 * Uploads an avatar file off the UI thread and reports the outcome to the activity's
 * messageHandler in obj.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.HttpUtil;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

/**
 * 头像上传
 *
 */
class AvatarUploadTask implements Runnable {
    final UserDetailActivity activity;
    private final File file;
    AvatarUploadTask(UserDetailActivity host, File uploadFile) {
        this.activity = host;
        file = uploadFile;
    }
    @Override
    public void run() {
        Message msg = activity.messageHandler.obtainMessage();
        try {
            msg.obj = (new HttpUtil()).uploadAvatar(activity, file);
            msg.what = 0;
        } catch (IOException e) {
            // On failure only obj is set to false; what keeps the 0 that a freshly obtained
            // Message carries, so the handler still reads it as an upload result.
            msg.obj = false;
            e.printStackTrace();
        } catch (JSONException e) {
            msg.obj = false;
            e.printStackTrace();
        }
        msg.sendToTarget();
    }
}
