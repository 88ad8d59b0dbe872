/*
 * Process-wide handler for uncaught exceptions. init stores the previous default handler and
 * installs this one; on a crash, reportCrash hands the throwable to a CrashReportTask on a shared
 * executor, which shows a toast and appends a report through writeCrashLog. The crashing thread
 * then waits two seconds, clears the login flag, finishes every tracked activity and ends the
 * process. init must run before a crash for context and the previous handler to be set.
 */
package com.app.sjwyx.handler;

import android.app.Activity;
import android.content.Context;

import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ThreadPoolHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final Object INSTANCE_LOCK = new Object();

	private static CrashHandler instance;

	Context context;

	// 系统默认的程序异常处理器
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		if (CrashHandler.instance == null) {
			synchronized (INSTANCE_LOCK) {
				if (CrashHandler.instance == null) {
					CrashHandler.instance = new CrashHandler();
				}
			}
		}

		return CrashHandler.instance;
	}

	/**
	 * Creates the log directory and file if absent, then appends: the write position is set to the
	 * current length so earlier reports stay intact.
	 */
	void writeCrashLog(String str) {
		File logDir = new File(StoragePaths.logDir);
		if (!logDir.exists()) {
			logDir.mkdirs();
		}

		File logFile = new File(StoragePaths.logFile);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		long size = logFile.length();

		// Mode "rwd" writes file content synchronously to storage on each write; getBytes uses the
		// platform default charset.
		try (RandomAccessFile raf = new RandomAccessFile(logFile, "rwd")) {
			raf.seek(size);
			raf.write(str.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true for any non-null throwable, after only queuing the report; it does not wait for
	 * the report to finish.
	 */
	private boolean reportCrash(Throwable t) {
		if (t == null) {
			return false;
		} else {
			ThreadPoolHolder.getExecutor().submit(new CrashReportTask(this, t));

			return true;
		}

	}

	public void init(Context ctx) {
		context = ctx;
		// The handler stored here is the one to fall back to, so init should be called once; a
		// second call would store this object itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// With a non-null exception this branch always runs; the previous handler is used only
		// when the throwable is null and one was installed.
		if (reportCrash(ex) || defaultHandler == null) {

			try {
				// The pause leaves the queued report time to show its toast and write the log
				// before the process ends.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			UserPrefs.getInstance(context).setLoginSuccess(false);
			// finish all the activities
			for(int i=0;i<MyApplication.getInstance().getActivities().size();i++){
				((Activity) MyApplication.getInstance().getActivities().get(i)).finish();
			}
			MyApplication.getInstance().getActivities().clear();
			//exit the app
			System.exit(0);
			// Runs only if System.exit returns, as a second way to end the process.
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			defaultHandler.uncaughtException(thread, ex);
		}

	}

}
