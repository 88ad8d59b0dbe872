package com.app.sjwyx.adapter;

import java.io.File;

import com.app.sjwyx.model.AppInfo;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.dialog.MessageDialogListener;

class DeleteHistoryCallback implements MessageDialogListener {

	final DownloadAdapter adapter;
	private final AppInfo appInfo;
	private final int position;
	private final MessageDialog dialog;

	DeleteHistoryCallback(DownloadAdapter adapter, AppInfo appInfo,
			int position, MessageDialog dialog) {
		this.adapter = adapter;
		this.appInfo = appInfo;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onPositiveClick() {
		// The row is removed whether or not its file is still there. The list is redrawn, and an
		// empty history calls the fragment's onPause.
		File file = new File(appInfo.getFilePath());
		if (file.exists()) {
			file.delete();
		}
		adapter.historyList.remove(position);
		adapter.notifyDataSetInvalidated();
		if (adapter.historyList.size() == 0) {
			adapter.fragment.onPause();
		}
		dialog.dismiss();
	}

	@Override
	public void onNegativeClick() {
		dialog.dismiss();
	}

}
