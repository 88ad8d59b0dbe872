/*
 * Receives custom push messages and hands each one to a CustomMessageTask posted on the
 * application's main looper. The handling therefore runs on the main thread, whatever thread
 * delivered the message.
 */
package com.app.sjwyx.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class UmengMessageHandlerImpl extends UmengMessageHandler {
	final MyApplication application;

	UmengMessageHandlerImpl(final MyApplication application) {
		super();
		this.application = application;
	}

	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		new Handler(application.getMainLooper())
				.post(new CustomMessageTask(this, msg));

	}
}
