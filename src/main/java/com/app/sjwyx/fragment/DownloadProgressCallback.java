/*
 * Receives one download task's events, writes the new state and sizes straight onto that task, and
 * hands the list redraw to a Runnable posted with runOnUiThread so it runs on the main thread.
 * onPause and onWaiting both set PAUSE but post different Runnables. onResume sets INITIALIZE,
 * onError sets FAILED, and onFinish sets FINISHED at 100 percent.
 */
package com.app.sjwyx.fragment;

import com.app.sjwyx.download.DownloadListener;
import com.app.sjwyx.download.DownloadState;
import com.app.sjwyx.download.DownloadTask;

class DownloadProgressCallback implements DownloadListener {

	final MineDownloadFrag frag;

	DownloadTask task;

	public DownloadProgressCallback(MineDownloadFrag frag,
			DownloadTask task) {
		this.frag = frag;
		this.task = task;
	}

	@Override
	public void onPause() {
		task.setDownloadState(DownloadState.PAUSE);
		frag.activity.runOnUiThread(new DownloadStoppedRunnable(this));
	}

	@Override
	public void onProgress(long finishedSize, long totalSize, long timestamp) {
		task.setDownloadState(DownloadState.DOWNLOADING);
		task.setFinishedSize(finishedSize);
		task.setTotalSize(totalSize);
		// Multiplying in long before dividing keeps the whole percent: 2,500,000 of 10,000,000
		// bytes gives 25, and a totalSize of 0 yields 0 instead of dividing by zero.
		int percentage = totalSize != 0 ? (int) (100 * finishedSize / totalSize)
				: 0;
		task.setDlPercent(percentage);
		task.setLastUpdateTime(timestamp);
		frag.activity.runOnUiThread(new DownloadProgressRunnable(this));
	}

	@Override
	public void onFinish(String downloadFilePath) {
		task.setDownloadState(DownloadState.FINISHED);
		task.setFinishedSize(task.getFinishedSize());
		task.setDlPercent(100);

		frag.activity.runOnUiThread(new DownloadFinishedRunnable(this,
				downloadFilePath));

	}

	@Override
	public void onResume() {
		task.setDownloadState(DownloadState.INITIALIZE);
		frag.activity.runOnUiThread(new DownloadStartedRunnable(this));
	}

	@Override
	public void onError(String msg) {
		task.setDownloadState(DownloadState.FAILED);
		frag.activity.runOnUiThread(new DownloadFailedRunnable(this,
				msg));

	}

	@Override
	public void onWaiting() {
		task.setDownloadState(DownloadState.PAUSE);
		frag.activity.runOnUiThread(new DownloadPausedRunnable(this));
	}

}
