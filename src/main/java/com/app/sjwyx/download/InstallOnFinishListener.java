/*
 * After a download finishes, strips the last extension from the saved path, renames the file to
 * that name and starts the installer if the renamed file exists. For example, a.apk.tmp becomes
 * a.apk. The other callbacks do nothing.
 */
package com.app.sjwyx.download;

import android.content.Context;

import java.io.File;

class InstallOnFinishListener implements DownloadListener {

    final ConfirmDownloadListener parentListener;

    private final Context context;

    InstallOnFinishListener(
            final ConfirmDownloadListener parentListener,
            final Context context) {
        this.parentListener = parentListener;
        this.context = context;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onProgress(long completed, long total, long spendtime) {
    }

    @Override
    public void onFinish(String path) {
        File oldFile = new File(path);
        // A path with no dot makes lastIndexOf return -1, and substring then throws.
        String newPath = path.substring(0, path.lastIndexOf("."));
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
        if (newFile.exists()) {
            ApkFileUtils.installApk(this.context, newPath);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onWaiting() {
    }
}
