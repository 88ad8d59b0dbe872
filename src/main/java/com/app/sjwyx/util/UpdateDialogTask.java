package com.app.sjwyx.util;

import android.content.Context;
import android.os.Looper;

import com.app.sjwyx.download.DownloadConfirmDialog;
import com.app.sjwyx.download.HttpUtils;

import java.io.IOException;

/**
 * 对话框线程
 */
class UpdateDialogTask implements Runnable {
	private final String fileUrl;
	private final Context context;
	private final String title;

	UpdateDialogTask(String fileUrl, Context context, String title) {
		this.fileUrl = fileUrl;
		this.context = context;
		this.title = title;
	}

	@Override
	public void run() {
		// A dialog built off the main thread needs a Looper on this thread first.
		Looper.prepare();
		try {
			long fileLength = HttpUtils.getRemoteContentLength(fileUrl);
			DownloadConfirmDialog dialog = new DownloadConfirmDialog(context, fileUrl, fileLength, title);
			if (!dialog.isShowing()) {
				dialog.show();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// No dialog to serve: the thread ends here.
			return;
		}
		// Blocks until this looper quits, keeping the thread serving the dialog.
		Looper.loop();
	}
};
