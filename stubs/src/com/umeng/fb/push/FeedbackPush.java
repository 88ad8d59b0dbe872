// Stand-in for the Umeng feedback SDK (not served by any registry): remembers which screen shows replies.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush {
	private static FeedbackPush instance;
	private Class<?> replyActivity;

	public static synchronized FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(Class<?> activity, boolean showNotification) {
		replyActivity = activity;
	}
}
