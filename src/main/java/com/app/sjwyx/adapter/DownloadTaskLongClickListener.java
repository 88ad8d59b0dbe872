/*
 * Opens the delete confirmation for its task and captured list position when the row is
 * long-pressed.
 */
package com.app.sjwyx.adapter;

import android.view.View;

import com.app.sjwyx.download.DownloadTask;

class DownloadTaskLongClickListener implements View.OnLongClickListener {

	final DownloadAdapter adapter;
	private final DownloadTask task;
	private final int position;

	DownloadTaskLongClickListener(DownloadAdapter adapter, DownloadTask task,
			int position) {
		this.adapter = adapter;
		this.task = task;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showDeleteTaskDialog(adapter.context, task, position);
		// Returning false leaves the long press unconsumed.
		return false;
	}

}
