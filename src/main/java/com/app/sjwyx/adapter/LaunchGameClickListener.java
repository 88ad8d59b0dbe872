package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ToastUtil;

class LaunchGameClickListener implements View.OnClickListener {

	final MyGameAdapter adapter;
	private final GameDetail appli;

	LaunchGameClickListener(MyGameAdapter adapter, GameDetail appli) {
		this.adapter = adapter;
		this.appli = appli;
	}

	@Override
	public void onClick(View v) {
		// clickSum is counted before the launch, even when the launch fails.
		adapter.clickSum(appli);

		// getDownloadUrl() holds the package name. An uninstalled package gives a null intent,
		// startActivity then throws, and the game is dropped from the list.
		Intent i = adapter.packageManager.getLaunchIntentForPackage(appli
				.getDownloadUrl());
		try {
			adapter.context.startActivity(i);
		} catch (NullPointerException e) {
			adapter.appInfoList.remove(appli);
			adapter.notifyDataSetChanged();
			ToastUtil.show(adapter.context, "该游戏不存在");
		}
	}

}
