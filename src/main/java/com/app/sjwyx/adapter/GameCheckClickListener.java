package com.app.sjwyx.adapter;

import android.view.View;

import com.app.sjwyx.model.GameDetail;

class GameCheckClickListener implements View.OnClickListener {

	final MyGameAdapter adapter;
	private final int position;
	private final GameDetail game;

	GameCheckClickListener(MyGameAdapter adapter, int position, GameDetail game) {
		this.adapter = adapter;
		this.position = position;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		// Keeps at most one row expanded: the clicked row toggles its flag and all others are
		// cleared. clickSum runs only for the clicked row.
		for (int i = 0; i < adapter.appInfoList.size(); i++) {
			// 如果选择的是本行，就反选一下；如果选择的不是本行，就设置为false
			if (i == position) {
				if (game.isExpanded()) {
					game.setExpanded(false);
				} else {
					game.setExpanded(true);
				}
				adapter.clickSum(game);
			} else {// 不是刚刚选择的就设置为false
				((GameDetail) adapter.appInfoList.get(i)).setExpanded(false);
			}
		}
		// 更新到View中
		adapter.notifyDataSetChanged();
		// 定位到当前项
		adapter.listView.setSelection(position);
	}
}
