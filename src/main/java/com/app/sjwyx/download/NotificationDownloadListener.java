/*
 * Shows a download's progress in a status-bar notification built from a custom RemoteViews layout
 * with a title, a progress bar and a status text. The notification id comes from the hash of the
 * task URL, so tasks with equal URLs share one notification. Each callback edits the same
 * Notification object and posts it again; tapping it opens MainFragActivity.
 */
package com.app.sjwyx.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;

/**
 * 在通知栏显示进度
 */

public class NotificationDownloadListener implements DownloadListener {


    /**
     * Last percentage posted, used to limit how often progress redraws the notification.
     */
    private int lastPercent = 0;

    private int notificationId;

    private Context context;

    private NotificationManager notificationManager;

    private Notification notification;

    public NotificationDownloadListener(Context context, DownloadTask task) {
        this.context = context;
        this.notificationId = task.getUrl().hashCode();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = this.buildNotification(task.getTitle());
    }

    @Override
    public void onPause() {
        notification.contentView.setTextViewText(R.id.download_notification_progress_text, "暂停");
        notificationManager.notify(notificationId, notification);
        // Posts the paused text and then cancels, so the notification is removed while paused;
        // onResume posts it again.
        notificationManager.cancel(notificationId);
    }

    @Override
    public void onProgress(long completed, long total, long spendtime) {
        // A total of zero or less is skipped, which also avoids dividing by zero.
        if (total > 0) {
            // Multiplying before dividing keeps whole percents: 512 of 2048 bytes gives 25.
            int percent = (int) (completed * 100 / total);
            // Posts again only when the jump exceeds one point: from 10, a value of 11 is skipped
            // and 12 is shown.
            if (percent - lastPercent > 1) {
                lastPercent = percent;
                // The third callback value is shown as it is, followed by kb/s.
                notification.contentView.setTextViewText(R.id.download_notification_progress_text, lastPercent + "%" + "  " + spendtime + "kb/s");
                notification.contentView.setProgressBar(R.id.download_notification_progress, 100, percent, false);

                notificationManager.notify(notificationId, notification);
            }
        }
    }

    @Override
    public void onFinish(String savePath) {
        notification.icon = android.R.drawable.stat_sys_download_done;
        notification.contentView.setTextViewText(R.id.download_notification_progress_text, "下载完成");
        notification.contentView.setProgressBar(R.id.download_notification_progress, 100, 100, false);
        // Auto-cancel lets a tap clear the finished notification; sound and lights are added for
        // this final post.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;//自动取消消息
        notification.defaults |= Notification.DEFAULT_SOUND;//默认音乐效果
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // 更替通知消息
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onResume() {
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onError(String error) {
        notification.contentView.setTextViewText(R.id.download_notification_progress_text, error);
        // An indeterminate bar marks the failed state.
        notification.contentView.setProgressBar(R.id.download_notification_progress, 100, 0, true);
        // 更替通知消息
        notificationManager.notify(notificationId, notification);
    }

    public Notification buildNotification(String title) {
        // 像通知栏添加信息
        Notification notification = new Notification(
                android.R.drawable.stat_sys_download,
                "准备下载 " + title, System.currentTimeMillis()
        );
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.download_notification);
        notification.contentView.setProgressBar(R.id.download_notification_progress, 100, 0, false);
        notification.contentView.setTextViewText(R.id.download_notification_title, title);
        Intent intent = new Intent(this.context, MainFragActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this class shares
        // one PendingIntent, updated in place.
        notification.contentIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return notification;
    }


    @Override
    public void onWaiting() {
        // Waiting reuses the paused text with an indeterminate bar but, unlike onPause, keeps the
        // notification visible.
        notification.contentView.setTextViewText(R.id.download_notification_progress_text, "暂停");
        notification.contentView.setProgressBar(R.id.download_notification_progress, 100, 0, true);
        notificationManager.notify(notificationId, notification);
    }
}
