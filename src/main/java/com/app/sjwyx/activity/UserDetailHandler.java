/*
 * Handles upload result messages: what 0 carries a Boolean in obj, which is passed to
 * onUploadResult, and other codes are ignored.
 */
package com.app.sjwyx.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理
 *
 */
class UserDetailHandler extends Handler {
    final UserDetailActivity activity;

    UserDetailHandler(UserDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            boolean result = (Boolean) msg.obj;
            activity.onUploadResult(result);
        }
    }
}
