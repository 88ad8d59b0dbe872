/*
 * Pages BotAllGiftsFrag's list: a pull-down reloads currentPage with request code 2 and resets
 * initialPage to it, and a pull-up loads the next page with code 3.
 */
package com.app.sjwyx.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BotAllGiftsRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final BotAllGiftsFrag frag;

	BotAllGiftsRefreshListener(BotAllGiftsFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		frag.initialPage = frag.currentPage;
		frag.loadGifts(2,
				frag.currentPage, frag.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// The pre-increment advances initialPage before the request: with currentPage 1, a
		// pull-down loads page 1 and two pull-ups then load pages 2 and 3.
		frag.loadGifts(3,
				++frag.initialPage, frag.pageSize);
	}

}
