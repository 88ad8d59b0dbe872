/*
 * Downloads a task's URL on its own thread into the task's temp file. It resumes from the file's
 * current length with a Range request. Each chunk updates the task's sizes and percent and
 * notifies the manager's listeners. pause and stop only raise flags that the read loop checks.
 * After the loop ends, the manager deletes, completes or discards the task depending on which flag
 * is set, and an IOException marks the task failed.
 */
package com.app.sjwyx.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one task's URL into its temp file on a worker thread, going on from what the file
 * already holds. Progress, finish and error reach the task's listeners, through the manager where
 * it has a method for them.
 */
class DownloadThread implements Runnable {
	private final DownloadManager2 manager;
	private final DownloadTask task;
	/**
	 * Volatile because the flags are set from the caller's thread and read by the worker's loop.
	 */
	private volatile boolean paused;
	private volatile boolean stopped;

	DownloadThread(DownloadManager2 manager, DownloadTask task) {
		this.manager = manager;
		this.task = task;
	}

	/**
	 * Clearing both flags lets the same object be started again after a pause.
	 */
	void start() {
		paused = false;
		stopped = false;
		new Thread(this, "download " + task.getFileName()).start();
	}

	void pause() {
		paused = true;
	}

	void stop() {
		stopped = true;
	}

	@Override
	public void run() {
		for (DownloadListener listener : (Iterable<DownloadListener>) manager.getListeners(task)) {
			listener.onResume();
		}
		task.setDownloadState(DownloadState.DOWNLOADING);
		manager.updateTask(task);
		File temp = new File(task.tempFilePath);
		try {
			temp.getParentFile().mkdirs();
			// The bytes already in the temp file are the resume offset; a missing file gives 0.
			long finished = temp.length();
			HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (finished > 0) {
				connection.setRequestProperty("Range", "bytes=" + finished + "-");
			}
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code);
			}
			// A 200 means the server sent the whole file despite the Range, so writing restarts at
			// offset 0 and overwrites.
			if (code == HttpURLConnection.HTTP_OK) {
				finished = 0;
			}
			// Content length is only what remains: 4000 bytes kept plus a 6000-byte partial body
			// gives a total of 10000.
			long total = finished + connection.getContentLength();
			task.setTotalSize(total);
			InputStream in = connection.getInputStream();
			RandomAccessFile out = new RandomAccessFile(temp, "rw");
			try {
				out.seek(finished);
				byte[] buffer = new byte[8192];
				long start = System.currentTimeMillis();
				long startSize = finished;
				int n;
				// The flags are checked before each read, so a pause or stop takes effect after
				// the current chunk is written.
				while (!paused && !stopped && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					finished += n;
					task.setFinishedSize(finished);
					// The product stays in long arithmetic, for example 5000*100/10000 = 50.
					task.setDlPercent(total > 0 ? (int) (finished * 100 / total) : 0);
					long elapsed = Math.max(1, System.currentTimeMillis() - start);
					// Speed is in KB per second for this session only, for example 512000 new
					// bytes in 2000 ms gives 250. The max(1, …) above keeps the first chunk from
					// dividing by zero.
					long speed = (finished - startSize) * 1000 / 1024 / elapsed;
					for (DownloadListener listener : (Iterable<DownloadListener>) manager.getListeners(task)) {
						listener.onProgress(finished, total, speed);
					}
				}
			} finally {
				out.close();
				in.close();
				connection.disconnect();
			}
			// stopped is checked first, so a stop wins over a pause that was also requested.
			if (stopped) {
				manager.deleteTask(task);
			} else if (paused) {
				task.setDownloadState(DownloadState.PAUSE);
				manager.completeTask(task);
			} else {
				task.setDownloadState(DownloadState.FINISHED);
				manager.discardTask(task);
			}
		} catch (IOException e) {
			// A failed connection, bad status or write error marks the task FAILED and passes the
			// message to the manager.
			task.setDownloadState(DownloadState.FAILED);
			manager.updateTaskPath(task, e.getMessage());
		}
	}
}
