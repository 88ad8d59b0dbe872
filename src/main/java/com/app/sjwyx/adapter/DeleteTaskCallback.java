/*
 * Handles the buttons of the delete confirmation for a running download. Confirming removes the
 * task through DownloadManager2, drops the row at position from downloadingList and refreshes the
 * list. Cancelling only closes the dialog.
 */
package com.app.sjwyx.adapter;

import android.content.Context;

import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.dialog.MessageDialogListener;
import com.app.sjwyx.download.DownloadManager2;
import com.app.sjwyx.download.DownloadTask;

class DeleteTaskCallback implements MessageDialogListener {

	final DownloadAdapter adapter;
	private final Context context;
	private final DownloadTask task;
	private final int position;
	private final MessageDialog dialog;

	DeleteTaskCallback(DownloadAdapter adapter, Context context,
			DownloadTask task, int position, MessageDialog dialog) {
		this.adapter = adapter;
		this.context = context;
		this.task = task;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onPositiveClick() {
		DownloadManager2.getInstance(context).removeTask(task, context);
		adapter.downloadingList.remove(position);
		adapter.notifyDataSetChanged();
		// After the last task is removed, the fragment's onResume is called. position must still
		// index the same task, or remove takes a different row.
		if (adapter.downloadingList.size() == 0) {
			adapter.fragment.onResume();
		}
		dialog.dismiss();
	}

	@Override
	public void onNegativeClick() {
		dialog.dismiss();

	}
}
