// Stand-in for the Umeng push SDK (not served by any registry). There is no push service here:
// deliver() and click() hand a message to the registered handlers as the service's delivery would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
	private static PushAgent instance;
	private final Context context;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	public void onAppStart() {
	}

	public void enable() {
	}

	public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public boolean addAlias(String alias, String type) {
		return true;
	}

	/** A message arrives from the push service. */
	public void deliver(UMessage msg) {
		messageHandler.handleMessage(context, msg);
	}

	/** The user taps the notification of a message. */
	public void click(UMessage msg) {
		clickHandler.handleMessage(context, msg);
	}
}
