/*
 * Acts on the update dialog's two buttons. The positive one queues the APK at the profile's URL
 * with the system DownloadManager, records the returned download id in UserPrefs and dismisses the
 * dialog; the negative one only dismisses it. UpdateChecker.checkApkUpdate attaches this listener
 * to the same dialog it shows.
 */
package com.app.sjwyx.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.app.sjwyx.model.UserProfile;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.dialog.MessageDialogListener;

import java.io.File;

class ApkDownloadCallback implements MessageDialogListener {
	
	final UpdateChecker checker;
	private final Context context;
	private final MessageDialog dialog;
	private final UserProfile info;
	ApkDownloadCallback(UpdateChecker checker,Context context,UserProfile info,MessageDialog dialog){
		this.checker = checker;
		this.context = context;
		this.info = info;
		this.dialog = dialog;
	}
	@Override
	public void onPositiveClick() {

		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(info.getApkUrl());
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// Both mobile and Wi-Fi networks are allowed, so the download may run over metered data.
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
				| DownloadManager.Request.NETWORK_WIFI);
		request.setVisibleInDownloadsUi(false);
		Environment env = new Environment();
		File file = Environment.getExternalStoragePublicDirectory("Download");
        if (!file.exists()) {
            file.mkdirs();
        }
		// The directory is passed as the public-directory type, so the file lands at
		// /sjwyx/update/sjwyx.apk under external storage.
		request.setDestinationInExternalPublicDir(
				StoragePaths.updateDir,
				StoragePaths.apkName);
		// enqueue returns at once; the system service performs the download.
		long downloadId = downloadManager.enqueue(request);
		UserPrefs userPrefs = UserPrefs.getInstance(context);
		// The download id, not a time, is stored under the download key, so a later reader can
		// look up this download.
		userPrefs.setApkDownloadTime(downloadId);
		dialog.dismiss();
		
	}
	
	@Override
	public void onNegativeClick() {
		dialog.dismiss();
		
	}
}
