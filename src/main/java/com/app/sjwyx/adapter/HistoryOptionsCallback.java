/*
 * Maps the history options buttons. Positive, labelled for detail, opens the detail window.
 * Negative, labelled for delete, opens a second confirmation whose callback removes the file and
 * the row.
 */
package com.app.sjwyx.adapter;

import com.app.sjwyx.model.AppInfo;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.dialog.MessageDialogListener;

class HistoryOptionsCallback implements MessageDialogListener {

	final DownloadAdapter adapter;
	private final MessageDialog dialog;
	private final AppInfo appInfo;
	private final int position;

	HistoryOptionsCallback(DownloadAdapter adapter, MessageDialog dialog,
			AppInfo appInfo, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.appInfo = appInfo;
		this.position = position;
	}

	@Override
	public void onPositiveClick() {
		// Each handler dismisses this dialog before opening the next one, so the two dialogs never
		// overlap.
		dialog.dismiss();
		adapter.showDetailDialog(appInfo);
	}

	@Override
	public void onNegativeClick() {
		dialog.dismiss();
		adapter.showDeleteHistoryDialog(adapter.context, appInfo, position);
	}
}
