/*
 * Handles taps on push notifications. Custom actions are only logged, while app launches and URL
 * opens keep the Umeng default behaviour, and launches also log the message text.
 */
package com.app.sjwyx.application;

import android.content.Context;
import android.util.Log;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class NotificationClickHandler extends UmengNotificationClickHandler {
	final MyApplication application;

	NotificationClickHandler(final MyApplication application) {
		super();
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(final Context context,
			final UMessage msg) {
		// The default handling is not called here, so a custom action does nothing beyond this log
		// line.
		Log.e("tag", "extra:" + msg.extra);
	}

	@Override
	public void launchApp(final Context context, final UMessage msg) {
		super.launchApp(context, msg);
		Log.e("tag", "launch:" + msg.text);
	}

	@Override
	public void openUrl(final Context context, final UMessage msg) {
		super.openUrl(context, msg);
	}
}
