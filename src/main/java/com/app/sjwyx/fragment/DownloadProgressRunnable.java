/*
 * Throttles list redraws during downloads to at most one per second across all tasks, because
 * lastUpdateTime lives on the shared fragment.
 */
package com.app.sjwyx.fragment;

class DownloadProgressRunnable implements Runnable {

	final DownloadProgressCallback callback;

	DownloadProgressRunnable(DownloadProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		// 最多每秒刷新一次列表
		if (System.currentTimeMillis() - callback.frag.lastUpdateTime > 1000) {
			callback.frag.taskAdapter.notifyDataSetChanged();
			// Logging fires only when finishedSize is an exact multiple of 50.
			if (callback.task.getFinishedSize() % 50 == 0)
				System.out.println(callback.task.getFileName() + "下载: "
						+ callback.task.getDlPercent());
			callback.frag.lastUpdateTime = System.currentTimeMillis();
		}

	}

}
