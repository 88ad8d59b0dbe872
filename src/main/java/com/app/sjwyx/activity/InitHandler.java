/*
 * Message code 0 copies the download-in-progress flag into the visibility of the main activity's
 * red dot; all other codes are ignored.
 */
package com.app.sjwyx.activity;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.download.DownloadConfirmDialog;

class InitHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            MainFragActivity.setRedDotVisible(DownloadConfirmDialog.isDownloading);
        }
    }
}
