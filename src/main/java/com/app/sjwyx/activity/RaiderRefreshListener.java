/*
 * Pull-to-refresh handler for the list that chooses between search results and the category list
 * by isSearching. Pulling down resets the counter (searchIndex or pageStart) to its start page and
 * reloads with code 5 or 2. Pulling up advances that counter and loads the next page with code 6
 * or 3.
 */
package com.app.sjwyx.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RaiderRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    RaiderRefreshListener(RaiderNewsActivity activity) {
        this.activity = activity;
    }

    final RaiderNewsActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 正在检索
        if (activity.isSearching) {
            activity.searchIndex = activity.searchPage;
            activity.requestPage(5,
                    activity.searchPage, activity.pageSize, activity.contentType,
                    activity.lastTypeId, activity.gameId, activity.lastKeyword);
        }
        // 不在检索
        else {
            activity.pageStart = activity.page;
            activity.refreshList(2,
                    activity.page, activity.pageSize, activity.gameId,
                    activity.contentType, activity.typeId);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        /*
         * FOOTER加载响应事件
         */
        // 处理的是搜索内容
        if (activity.isSearching) {
            // The pre-increment stores the new page before the request; for example, a searchIndex
            // of 1 requests page 2 and stays at 2 for the next pull.
            activity.requestPage(6, ++activity.searchIndex,
                    activity.pageSize, activity.contentType, activity.lastTypeId, activity.gameId,
                    activity.lastKeyword);
        } else {
            // 加载数据
            activity.refreshList(3, ++activity.pageStart,
                    activity.pageSize, activity.gameId, activity.contentType, activity.typeId);
        }

    }
}
