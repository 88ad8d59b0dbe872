/*
 * Flips one download between running and paused. A downloading task is paused through
 * DownloadManager2 and gets the continue icon, and a task in any other state is started and gets
 * the cancel icon.
 */
package com.app.sjwyx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.app.sjwyx.R;
import com.app.sjwyx.download.DownloadManager2;
import com.app.sjwyx.download.DownloadState;
import com.app.sjwyx.download.DownloadTask;

// 下载项图标的点击响应
class TaskToggleClickListener implements View.OnClickListener {

	final DownloadAdapter adapter;
	private DownloadTask task;
	private ImageView icon;

	public TaskToggleClickListener(DownloadAdapter adapter, DownloadTask task,
			ImageView icon) {
		this.adapter = adapter;
		this.task = task;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {

		if (task.getDownloadState().equals(DownloadState.DOWNLOADING)) {
			// The icon changes before the manager call, so it shows the requested state.
			// getChildView sets the icon again from the task state on the next redraw.
			icon.setImageResource(R.drawable.download_continue);

			DownloadManager2.getInstance(adapter.context).pauseTask(task);
		} else {
			icon.setImageResource(R.drawable.download_cancel);

			DownloadManager2.getInstance(adapter.context).startTask(task);
		}
	}
}
