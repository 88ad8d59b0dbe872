/*
 * UI-thread step for a waiting download: redraws the download list and logs that the task paused.
 */
package com.app.sjwyx.fragment;

class DownloadPausedRunnable implements Runnable {

	final DownloadProgressCallback callback;

	DownloadPausedRunnable(DownloadProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.frag.taskAdapter.notifyDataSetChanged();
		System.out.println(callback.task.getFileName() + "暂停下载");

	}

}
