package com.app.sjwyx.adapter;

import android.view.View;
import android.widget.Toast;

import com.app.sjwyx.model.AppInfo;
import com.app.sjwyx.util.ApkInstaller;

import java.io.File;

class HistoryOpenClickListener implements View.OnClickListener {

	final DownloadAdapter adapter;
	private final AppInfo info;
	private final int position;

	HistoryOpenClickListener(DownloadAdapter adapter, AppInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// An existing file goes to the installer; a missing one is removed from history and the
		// list is invalidated.
		File file = new File(info.getFilePath());
		if (file.exists()) {
			ApkInstaller.installApk(adapter.context, file);
		} else {
			Toast.makeText(adapter.context, "该文件不存在", Toast.LENGTH_SHORT)
					.show();
			adapter.historyList.remove(position);
			adapter.notifyDataSetInvalidated();
		}
	}

}
