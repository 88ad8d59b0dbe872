/*
 * Pull-to-refresh for search results. Pulling down resets loadMode to pageIndex and searches that
 * page with code 28. Pulling up advances loadMode first and searches the next page with code 29,
 * so loadMode holds the last page requested.
 */
package com.app.sjwyx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadMode = activity.pageIndex;
        activity.search(28, activity.pageIndex, activity.pageSize, activity.searchText);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.search(29, ++activity.loadMode, activity.pageSize, activity.searchText);
    }
}
