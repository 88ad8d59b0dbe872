/*
 * Runnable that writes the custom payload of one push message to the error log under the tag
 * "tag". UmengMessageHandlerImpl posts it to the main thread.
 */
package com.app.sjwyx.application;

import android.util.Log;

import com.umeng.message.entity.UMessage;

class CustomMessageTask implements Runnable {
	final UmengMessageHandlerImpl handler;
	private final UMessage message;

	CustomMessageTask(final UmengMessageHandlerImpl handler,
			final UMessage msg) {
		this.handler = handler;
		message = msg;
	}

	@Override
	public void run() {
		Log.e("tag", message.custom);
	}
}
