package com.app.sjwyx.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Called by the voice-input screens once their speech dialog exists: the keyboard stays hidden
 * until the user picks typing or speaking.
 */
public class ActivityHelper {

	public void init(Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	public void attach(Activity activity) {
		init(activity);
	}
}
