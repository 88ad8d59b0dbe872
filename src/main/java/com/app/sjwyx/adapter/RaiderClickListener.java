package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.model.AddressInfo;
import com.app.sjwyx.activity.RaiderNewsContentActivity;

/**
 * 攻略列表监听器
 */
class RaiderClickListener implements View.OnClickListener {

	final RaiderAndNewsAdapter adapter;
	private final AddressInfo newsInfo;

	RaiderClickListener(RaiderAndNewsAdapter owner, AddressInfo newsInfo) {
		this.adapter = owner;
		this.newsInfo = newsInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				RaiderNewsContentActivity.class);
		// A set adapter-wide name wins. A null or empty name falls back to this item's title.
		if (!"".equals(adapter.name) && adapter.name != null) {
			intent.putExtra("name", adapter.name);
		} else {
			intent.putExtra("name", newsInfo.getTitle());
		}

		// The article id goes to the content screen.
		intent.putExtra("articleid", newsInfo.getArticleId());
		adapter.context.startActivity(intent);
	}
}
