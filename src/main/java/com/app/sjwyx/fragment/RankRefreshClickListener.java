/*
 * Click handler that runs the rank fragment's search when the bound view is tapped.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class RankRefreshClickListener implements View.OnClickListener {
    final BotRankGamesFragment fragment;

    RankRefreshClickListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.search();
    }
}
