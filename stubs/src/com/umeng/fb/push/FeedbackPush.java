// Stand-in for the Umeng feedback SDK (not served by any registry): replies to feedback would be pushed by
// Umeng's server, which is not here, so turning the push on changes nothing.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush {
	private static FeedbackPush instance;

	public static synchronized FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(Class<?> activity, boolean showNotification) {
	}
}
