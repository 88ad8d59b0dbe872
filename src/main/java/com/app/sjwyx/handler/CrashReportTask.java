/*
 * Runnable run on a pool thread after a crash: it shows a short toast, builds a report of time,
 * device fields, stack frames and the exception message, and hands it to the owning CrashHandler
 * to append to the log file.
 */
package com.app.sjwyx.handler;

import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.app.sjwyx.util.DateFormatHelper;

class CrashReportTask implements Runnable {

	private final Throwable throwable;
	final CrashHandler owner;

	CrashReportTask(CrashHandler owner, Throwable throwable) {
		this.owner = owner;
		this.throwable = throwable;
	}

	@Override
	public void run() {
		// A Toast needs a Looper on the calling thread, so one is prepared for this pool thread
		// first.
		Looper.prepare();
		Toast.makeText(this.owner.context, "抱歉!出现未知错误", Toast.LENGTH_SHORT).show();
		StringBuilder message = new StringBuilder();
		message.append("\n\nerror:\n");
		message.append("date:")
				.append(DateFormatHelper.getInstance().formatTime(
						System.currentTimeMillis())).append("\n");
		message.append("Android Model: ").append(Build.MODEL).append("\n");
		message.append("Android Version: ").append(Build.VERSION.RELEASE)
				.append("\n");
		message.append("Android FingerPrint: ").append(Build.FINGERPRINT)
				.append("\n");
		message.append("Device: ").append(Build.DEVICE).append("\n");
		message.append("Product: ").append(Build.PRODUCT).append("\n");
		message.append("Manufacturer: ").append(Build.MANUFACTURER)
				.append("\n");

		message.append("Crash Details:").append("\n");
		// Only this throwable's own frames are written, one per line; causes are not included, and
		// the message comes last.
		StackTraceElement[] elements = throwable.getStackTrace();
		for (StackTraceElement e : elements) {
			message.append(e.toString() + "\n");
		}
		message.append(throwable.getMessage());
		this.owner.writeCrashLog(message.toString());
		// Runs this thread's message queue so the toast can be shown; loop does not return until
		// the looper is quit.
		Looper.loop();
	}

}
