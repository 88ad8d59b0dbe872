package com.app.sjwyx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements com.handmark.pulltorefresh.library.l {
    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.search(28, activity.pageIndex, activity.pageSize, activity.searchText);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        activity.search(29, ++activity.loadMode, activity.pageSize, activity.searchText);
    }
}
