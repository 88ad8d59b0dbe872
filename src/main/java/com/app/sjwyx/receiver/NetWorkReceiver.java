/*
 * Makes MainFragActivity's home tab reload its page each time the broadcast arrives while a
 * network is connected. The activity that creates the receiver passes itself in.
 */
package com.app.sjwyx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.util.ToastUtil;

/**
 * The network came back: the home tab loads its page again.
 */
public class NetWorkReceiver extends BroadcastReceiver {
	private final MainFragActivity activity;

	public NetWorkReceiver(MainFragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast that reports a lost connection finds no network here and changes nothing.
		if (ToastUtil.isNetworkAvailable(context)) {
			activity.homeFragment.reloadPage();
		}
	}
}
