/*
 * UI-thread step after a download resumes: redraws the download list so the new state shows, then
 * logs the start.
 */
package com.app.sjwyx.fragment;

class DownloadStartedRunnable implements Runnable {

	final DownloadProgressCallback callback;

	DownloadStartedRunnable(DownloadProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.frag.taskAdapter.notifyDataSetChanged();
		System.out.println(callback.task.getFileName() + "开始下载");

	}

}
