/*
 * Runs when the user confirms a download. It refuses when the manager is at its task limit or
 * already has this URL. Otherwise it builds a DownloadTask in the download directory, attaches a
 * notification listener and an install-on-finish listener, queues the task and closes the dialog.
 * Both listeners are added before addTask so they receive the task's first events.
 */
package com.app.sjwyx.download;

import android.content.Context;
import android.view.View;

import com.app.sjwyx.activity.MainFragActivity;

import java.io.File;

class ConfirmDownloadListener implements View.OnClickListener {

    final DownloadConfirmDialog dialog;

    private final Context context;

    private final String url;

    private final String fileName;

    private final String thumbnail;


    ConfirmDownloadListener(
            final DownloadConfirmDialog dialog,
            final Context context,
            final String url,
            final String fileName,
            final String thumbnail) {
        this.dialog = dialog;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View view) {
        if (DownloadManager2.getInstance(context).isMaxTasksReached()) {
            dialog.showToast("同时下载任务为:3");
            return;
        }

        if (DownloadManager2.getInstance(context).hasTaskWithUrl(url)) {
            dialog.showToast("该任务正在下载");
            return;
        }

        String realPath = DownloadStorage.getInstance(context).downloadDir + File.separator + fileName;
        // The stored file name is the last segment of the path after FileUtils.getUniqueFilePath
        // adjusts it, while the dialog's fileName becomes the task title.
        realPath = FileUtils.getUniqueFilePath(realPath);

        final DownloadTask task =
                new DownloadTask(
                        url,
                        DownloadStorage.getInstance(context).downloadDir,
                        FileUtils.getFileNameFromUrl(realPath),
                        fileName,
                        thumbnail
                );

        // 1.通知显示
        DownloadListener notificationListener = new NotificationDownloadListener(this.context, task);
        DownloadManager2.getInstance(context).addListener(task, notificationListener);
        // Sets the shared static flag before notifying MainFragActivity's handler with message 0.
        DownloadConfirmDialog.isDownloading = true;
        MainFragActivity.uiHandler.sendEmptyMessage(0);

        dialog.startDownload(fileName);
        // 2.改名并安装
        DownloadManager2.getInstance(context).addListener(task, new InstallOnFinishListener(this, context));
        DownloadManager2.getInstance(context).addTask(task);
        dialog.dismiss();
        dialog.showToast("开始下载");


    }

}
