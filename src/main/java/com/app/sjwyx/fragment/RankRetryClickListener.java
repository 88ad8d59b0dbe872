/*
 * Retry handler that shows the empty layout, resets the page counter to 1 and reloads the rank
 * list with code 35, as a pull-down does.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class RankRetryClickListener implements View.OnClickListener {
    final BotRankGamesFragment fragment;

    RankRetryClickListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
        this.fragment.firstPage = 1;
        this.fragment.loadGames(35, this.fragment.page, this.fragment.pageSize);
    }
}
