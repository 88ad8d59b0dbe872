/*
 * Click handler that jumps the pull-to-refresh rank list back to its first item by selecting
 * position 0 on the inner list view.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class RankScrollToTopClickListener implements View.OnClickListener {
    final BotRankGamesFragment fragment;

    RankScrollToTopClickListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listView.getRefreshableView().setSelection(0);
    }
}
