/*
 * Runs on the UI thread when a download finishes. It drops the task from the fragment's list and
 * from the manager's task threads, then renames the temporary file to its final name. If the
 * result is missing or not a valid APK, it deletes the file and shows a toast asking for a new
 * download.
 */
package com.app.sjwyx.fragment;

import android.widget.Toast;

import com.app.sjwyx.download.DownloadManager2;
import com.app.sjwyx.download.FileUtils;

import java.io.File;

class DownloadFinishedRunnable implements Runnable {

	final DownloadProgressCallback callback;

	private final String filePath;

	DownloadFinishedRunnable(DownloadProgressCallback callback,
			String filePath) {
		this.callback = callback;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		// Removed from both the fragment's list and the manager's task threads, so the finished
		// task appears in neither.
		callback.frag.downloadTasks.remove(callback.task);
		callback.frag.taskAdapter.notifyDataSetChanged();
		DownloadManager2.getInstance(callback.frag.activity)
				.getTaskThreads().remove(callback.task);

		System.out.println(callback.task.getFileName()
				+ "下载完成...,剩余任务个数: " + callback.frag.downloadTasks.size());

		// The final name is filePath with everything after its last dot cut off, so a path ending
		// in game.apk.tmp becomes game.apk; a path with no dot makes lastIndexOf return -1 and
		// substring throw.
		File srcFile = new File(filePath);

		// 去掉临时文件的扩展名
		String newPath = filePath.substring(0,
				filePath.lastIndexOf("."));
		File apkFile = new File(newPath);

		srcFile.renameTo(apkFile);

		if (!apkFile.exists()
				|| !FileUtils.isValidApkFile(callback.frag.activity,
						apkFile.getAbsolutePath())) {
			// 安装包无效则提示重新下载
			apkFile.delete();
			Toast.makeText(callback.frag.activity, "出现未知错误,请重新下载",
					Toast.LENGTH_SHORT).show();
		}

	}

}
