/*
 * Receives ContentFetchTask results on the thread that created it: what 0 carries a ShareInfo
 * whose content is stored and shown, what 1 shows the empty state, and other codes are ignored.
 */
package com.app.sjwyx.activity;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.model.ShareInfo;

class ContentHandler extends Handler {
    ContentHandler(RaiderNewsContentActivity activity) {
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 获取ShareInfo
                ShareInfo shareInfo = (ShareInfo) msg.obj;
                // Kept on the activity so ContentChromeClient can load it again when progress
                // reaches 100.
                activity.articleContent = shareInfo.getContent();
                // 显示内容
                activity.showContent(shareInfo.getContent());
                break;

            case 1:
                activity.showEmptyState();
                break;
            default:
                break;
        }
    }
}
