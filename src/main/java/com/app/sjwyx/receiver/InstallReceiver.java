package com.app.sjwyx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.sjwyx.activity.MainFragActivity;

/**
 * A package was installed: "my games" lists it if the catalogue knows it.
 */
public class InstallReceiver extends BroadcastReceiver {
	public InstallReceiver(MainFragActivity activity) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MainFragActivity.mineFragment.myGameFrag.notifyRefresh();
	}
}
