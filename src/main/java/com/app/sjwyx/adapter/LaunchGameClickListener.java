package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ToastUtil;

class LaunchGameClickListener implements View.OnClickListener {

	final MyGameAdapter adapter;
	private final GameDetail game;

	LaunchGameClickListener(MyGameAdapter adapter, GameDetail game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		// clickSum is counted before the launch, even when the launch fails.
		adapter.clickSum(game);

		// An uninstalled package gives a null intent, startActivity then throws, and the game is
		// dropped from the list.
		Intent i = adapter.packageManager.getLaunchIntentForPackage(game
				.getPackageName());
		try {
			adapter.context.startActivity(i);
		} catch (NullPointerException e) {
			adapter.appInfoList.remove(game);
			adapter.notifyDataSetChanged();
			ToastUtil.show(adapter.context, "该游戏不存在");
		}
	}

}
