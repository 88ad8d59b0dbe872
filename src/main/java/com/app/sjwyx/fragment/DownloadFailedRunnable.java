/*
 * Runs on the UI thread after a download error: redraws the download list so the failed state
 * shows, then toasts the message the downloader reported.
 */
package com.app.sjwyx.fragment;

import android.widget.Toast;

class DownloadFailedRunnable implements Runnable {

	final DownloadProgressCallback callback;

	private final String message;

	DownloadFailedRunnable(DownloadProgressCallback callback,
			String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		callback.frag.taskAdapter.notifyDataSetChanged();

		Toast.makeText(callback.frag.activity, message,
				Toast.LENGTH_SHORT).show();
	}

}
