package com.app.sjwyx.util;

import android.content.Context;

import com.app.sjwyx.download.ApkFileUtils;

import java.io.File;

/**
 * Starts the download of an APK (size lookup, then the confirmation dialog) and installs one.
 */
public class ApkInstaller {

	public static void startDownload(Context context, String url, String iconUrl) {
		new Thread(new UpdateDialogTask(url, context, iconUrl)).start();
	}

	public static void installApk(Context context, File file) {
		ApkFileUtils.installApk(context, file.getAbsolutePath());
	}
}
