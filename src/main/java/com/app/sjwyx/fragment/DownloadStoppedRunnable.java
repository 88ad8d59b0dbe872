/*
 * UI-thread step posted by onPause: redraws the download list and logs that the task stopped.
 */
package com.app.sjwyx.fragment;

class DownloadStoppedRunnable implements Runnable {

	final DownloadProgressCallback callback;

	DownloadStoppedRunnable(DownloadProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.frag.taskAdapter.notifyDataSetChanged();
		System.out.println(callback.task.getFileName() + "停止下载");

	}

}
