/*
 * Search button handler that runs a search with code 27 using the screen's current pageIndex,
 * pageSize and searchText.
 */
package com.app.sjwyx.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public void onClick(View v) {
        // 搜索关键字
        activity.search(27, activity.pageIndex, activity.pageSize, activity.searchText);
    }
}
