/*
 * Maps pull gestures on the rank list to page loads, counting pages in the fragment's firstPage
 * field.
 */
package com.app.sjwyx.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RankRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final BotRankGamesFragment fragment;

    RankRefreshListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
    }

    // Pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reset so the next pull-up asks for page 2.
        this.fragment.firstPage = 1;
        this.fragment.loadGames(35, this.fragment.page, this.fragment.pageSize);
    }

    // Pull up: load the next page
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after a pull-down firstPage is 1, so this loads page 2 with code 36.
        int nextPage = this.fragment.firstPage + 1;
        this.fragment.firstPage = nextPage;
        this.fragment.loadGames(36, nextPage, this.fragment.pageSize);
    }
}
