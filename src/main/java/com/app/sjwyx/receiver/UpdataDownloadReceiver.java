/*
 * Reacts to the system's download-complete broadcast. When the finished download's id equals the
 * value read from UserPrefs.getApkDownloadTime(), it asks DownloadManager for that download's
 * local file URI and hands the file path to ApkFileUtils.installApk. Other downloads and other
 * actions are ignored.
 */
package com.app.sjwyx.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.app.sjwyx.download.ApkFileUtils;
import com.app.sjwyx.update.UserPrefs;

public class UpdataDownloadReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			// A broadcast without the id extra yields 0, which matches only if 0 is also the
			// stored value.
			long completeId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			long downloadId = UserPrefs.getInstance(context).getApkDownloadTime();
			if (downloadId == completeId) {
				//调取安装apk
				DownloadManager.Query query=new DownloadManager.Query();
				query.setFilterById(downloadId);
				DownloadManager downloadManager=(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				
				Cursor cursor = downloadManager.query(query);
				// A download whose record is gone has no row and installs nothing.
				String uriString = cursor.moveToNext() ? cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) : null;//获取到安装包下载地址的Uri
				cursor.close();
				if (uriString != null) {
					ApkFileUtils.installApk(context, Uri.parse(uriString).getPath());
				}
			}
			
		}
	}

}
