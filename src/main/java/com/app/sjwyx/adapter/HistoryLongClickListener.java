/*
 * On a long press of a history row, opens DownloadAdapter's options dialog for that entry and its
 * position, passing the holder's history layout.
 */
package com.app.sjwyx.adapter;

import android.view.View;

import com.app.sjwyx.model.AppInfo;

class HistoryLongClickListener implements View.OnLongClickListener {

	final DownloadAdapter adapter;
	private final DownloadViewHolder holder;
	private final AppInfo info;
	private final int position;

	HistoryLongClickListener(DownloadAdapter adapter,
			DownloadViewHolder holder, AppInfo info, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.info = info;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showHistoryOptionsDialog(holder.historyLayout, info, position);
		// Returning false leaves the event unconsumed, the same as the task row's listener.
		return false;
	}

}
