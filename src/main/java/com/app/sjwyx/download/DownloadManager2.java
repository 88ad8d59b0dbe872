/*
 * Keeps one process-wide registry of downloads: each DownloadTask maps to the DownloadThread
 * running it and to a set of listeners, and each change is also written through DownloadDatabase.
 * Callers register a task with addTask (stored, then started) or startTask (started only).
 * DownloadThread receives this manager and can report back through updateTask, completeTask,
 * discardTask and updateTaskPath, which fan out to the task's listeners. Both maps are keyed by
 * DownloadTask, whose equality is its URL alone, so two task objects with one URL share the same
 * entries. Only deleteTask and discardTask drop entries from the maps.
 */
package com.app.sjwyx.download;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadManager2 {

	private static final Object INSTANCE_LOCK = new Object();

	/**
	 * Volatile so that the unlocked first check in getInstance sees a fully built object.
	 */
	private static volatile DownloadManager2 instance;

	/**
	 * 每个task对应一个thread
	 */
	private HashMap taskThreads = new HashMap();

	/**
	 * Maps each task to a CopyOnWriteArraySet of DownloadListener, so a listener can be added
	 * while a notification loop is iterating the same set.
	 */
	private HashMap taskListeners = new HashMap();

	/**
	 * Read once from DownloadStorage; used by addTask and startTask when a task has no save
	 * directory.
	 */
	private final String defaultSaveDir;

	private DownloadDatabase database;

	private DownloadManager2(Context ctx) {
		this.database = new DownloadDatabase(ctx, "download.db");
		this.defaultSaveDir = DownloadStorage.getInstance(ctx).downloadDir;
	}

	/**
	 * The context is used only by the call that creates the instance; later calls ignore it.
	 */
	public static DownloadManager2 getInstance(Context ctx) {
		if (DownloadManager2.instance == null) {
			synchronized (INSTANCE_LOCK) {
				if (DownloadManager2.instance == null) {
					DownloadManager2.instance = new DownloadManager2(
							ctx);
				}
			}
		}

		return DownloadManager2.instance;
	}

	public HashMap getTaskThreads() {
		return taskThreads;
	}

	/**
	 * 添加下载任务
	 */
	public void addTask(DownloadTask task) {
		// An empty directory is replaced here, but a directory of only spaces is kept; startTask
		// trims before testing.
		if (task.getSaveDir() == null || task.getSaveDir().length() == 0) {
			task.setSaveDir(this.defaultSaveDir);
		}
		if (task.getFileName() == null
				|| task.getFileName().trim().length() == 0) {
			throw new IllegalArgumentException("file name is invalid");
		}
		// An existing set is kept, so listeners added through addListener before this call still
		// get events.
		if (taskListeners.get(task) == null) {
			taskListeners.put(task, new CopyOnWriteArraySet());
		}
		// state
		task.setDownloadState(DownloadState.INITIALIZE);
		// 先存入数据库
		this.insertTask(task);
		// The database row is written before the thread exists, and the thread is put in
		// taskThreads before start so pauseTask and removeTask can find it once it runs.
		DownloadThread dlTask = new DownloadThread(this, task);
		// 放入队列
		this.taskThreads.put(task, dlTask);

		// 启动dlTask
		dlTask.start();
	}

	/**
	 * 移除下载任务
	 */
	public void removeTask(DownloadTask task, Context context) {
		// A running task is only flagged Stop and its thread stopped, leaving file, maps and
		// database row in place; any other state removes everything.
		if (task.getDownloadState().equals(DownloadState.DOWNLOADING)) {
			task.setDownloadState(DownloadState.Stop);
			DownloadThread dlTask = (DownloadThread) this.taskThreads.get(task);
			if (dlTask != null) {
				dlTask.stop();
			}

		} else {
			// 将当前任务从taskThreads中移除
			this.deleteTask(task);
			// This final file path is built from the current save directory, while deleteTask
			// above removed tempFilePath; the database delete repeats the one deleteTask already
			// made.
			File file = new File(task.getSaveDir() + File.separator
					+ task.getFileName());
			if (file.exists()) {
				file.delete();
			}

			// 删除数据库
			this.database.deleteTask(task);
		}

	}

	/**
	 * 为任务添加监听器
	 */
	public void addListener(DownloadTask task, DownloadListener listener) {
		// Creates the set on first use, so listeners may be attached before the task is added or
		// started.
		if (this.taskListeners.get(task) != null) {

			((CopyOnWriteArraySet) this.taskListeners.get(task)).add(listener);

		} else {
			CopyOnWriteArraySet listenerSet = new CopyOnWriteArraySet();
			listenerSet.add(listener);
			this.taskListeners.put(task, listenerSet);
		}
	}

	/**
	 * 通知监听器并更新数据库中的任务
	 */
	public void updateTaskPath(DownloadTask task, String newUrl) {
		// The task must already have a listener set, since a missing entry makes this loop throw
		// NullPointerException; each listener's onError receives newUrl, then the task is saved.
		for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) this.taskListeners
				.get(task)) {
			listener.onError(newUrl);
		}
		this.database.updateTask(task);
	}

	/**
	 * 是否存在这样的任务
	 */
	public boolean hasTaskWithUrl(String url) {
		boolean flag = false;
		// Linear scan over registered tasks comparing URL strings.
		for (DownloadTask task : (Set<DownloadTask>) this.taskThreads.keySet()) {
			if (task.getUrl().equals(url)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 从数据库读取下载任务
	 */
	public List getAllTasks() {
		return this.database.getUnfinishedTasks();
	}

	/**
	 * 暂停任务
	 */
	public void pauseTask(DownloadTask task) {
		// The state is set even when no thread is registered for the task.
		task.setDownloadState(DownloadState.PAUSE);
		if (this.taskThreads.containsKey(task)) {
			((DownloadThread) this.taskThreads.get(task)).pause();
		}
	}

	/**
	 * 开始下载任务
	 */
	public void startTask(DownloadTask task) {
		if (task.getSaveDir() == null
				|| task.getSaveDir().trim().length() == 0) {
			task.setSaveDir(this.defaultSaveDir);
		}
		if (task.getFileName() == null
				|| task.getFileName().trim().length() == 0) {
			throw new IllegalArgumentException("file name is invalid");
		}

		if (task.getUrl() == null || !URLUtil.isHttpUrl(task.getUrl())) {
			throw new IllegalArgumentException("invalid http url");
		}
		// Unlike addTask, no database row is inserted and INITIALIZE is skipped; the state goes
		// straight to DOWNLOADING.
		if (this.taskListeners.get(task) == null) {
			this.taskListeners.put(task, new CopyOnWriteArraySet());
		}

		// 修改状态
		task.setDownloadState(DownloadState.DOWNLOADING);

		// 添加线程到队列中并启动
		DownloadThread dlTask = new DownloadThread(this, task);
		this.taskThreads.put(task, dlTask);
		dlTask.start();

	}

	/**
	 * 查看队列里面是否已经达到最大下载数量
	 */
	public boolean isMaxTasksReached() {
		// Counts every entry in taskThreads, paused or stopped ones included; with 3 entries this
		// returns true. Neither addTask nor startTask checks it.
		int maxDownloadTask = 3;
		if (this.taskThreads.size() < maxDownloadTask) {
			return false;
		}
		return true;
	}

	void insertTask(DownloadTask task) {
		this.database.insertTask(task);
	}

	void updateTask(DownloadTask task) {
		this.database.updateTask(task);
	}

	/**
	 * Notifies each listener's onWaiting, then saves the task; map entries are kept.
	 */
	public void completeTask(DownloadTask task) {
		if (this.taskListeners.containsKey(task)) {
			for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) this.taskListeners
					.get(task)) {
				listener.onWaiting();
			}
		}
		this.database.updateTask(task);
	}

	/**
	 * Order matters: listeners are notified before their set is removed from the map, and the
	 * database row goes last.
	 */
	public void deleteTask(DownloadTask task) {
		// 1.删除本地文件
		File file = new File(task.tempFilePath);
		if (file.exists()) {
			file.delete();
		}
		// 2.onpause通知
		if (this.taskListeners.containsKey(task)) {
			for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) this.taskListeners
					.get(task)) {
				listener.onPause();
			}
		}
		// 3.移除相关的队列

		this.taskThreads.remove(task);
		this.taskListeners.remove(task);
		// 4.数据库删除
		this.database.deleteTask(task);
	}

	/**
	 * Passes tempFilePath to each listener's onFinish, drops both map entries and updates the
	 * database row instead of deleting it.
	 */
	public void discardTask(DownloadTask task) {
		if (this.taskListeners.containsKey(task)) {
			for (DownloadListener listener : (CopyOnWriteArraySet<DownloadListener>) this.taskListeners
					.get(task)) {
				listener.onFinish(task.tempFilePath);
			}
		}
		this.taskThreads.remove(task);
		this.taskListeners.remove(task);

		this.database.updateTask(task);
	}

	/**
	 * The empty set returned when none is registered is not stored, so adding to it attaches
	 * nothing.
	 */
	public CopyOnWriteArraySet getListeners(DownloadTask task) {
		if (this.taskListeners.get(task) != null) {
			return (CopyOnWriteArraySet) this.taskListeners.get(task);
		}
		return new CopyOnWriteArraySet();
	}
}
