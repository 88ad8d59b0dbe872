/*
 * Delivers news list results to a RaiderNewsActivity: some codes replace the items, others append,
 * and the rest show the empty or no-more-data views. The no-argument constructor leaves the
 * activity null, so a handler built with it must not receive messages.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.RaiderNewsActivity;

import java.util.List;

public class RaiderNewsHandler extends Handler {
	private RaiderNewsActivity newsActivity;

	public RaiderNewsHandler() {
	}
	public RaiderNewsHandler(RaiderNewsActivity activity) {
		this.newsActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		List result = (List) msg.obj;
		switch (msg.what) {
		// 首次加载新闻成功
		case 0x01:
			// 下拉刷新成功
		case 0x02:
			// Codes 1 and 2 replace the items whenever the list is non-null, even when empty; code
			// 5 replaces only when the list has entries.
			if (result != null) {
				newsActivity.items.clear();
				newsActivity.items.addAll(result);
			}
			newsActivity.showList();
			break;
		// 上拉加载成功
		case 0x03:
			// Codes 3 and 6 both append and refresh the list the same way.
			if (result != null) {
				newsActivity.items.addAll(result);
			}
			newsActivity.showList();
			break;
		// 空页面
		case 0x04:
			newsActivity.showEmpty();
			break;
		case 0x05:
			if (result != null && result.size() > 0) {
				newsActivity.items.clear();
				newsActivity.items.addAll(result);
			}
			newsActivity.showList();
			break;
		case 0x06:
			if (result != null) {
				newsActivity.items.addAll(result);
			}
			newsActivity.showList();
			break;
		case 0x07:
			newsActivity.showNoMoreData();
			break;
		default:
			break;
		}
	}
}
