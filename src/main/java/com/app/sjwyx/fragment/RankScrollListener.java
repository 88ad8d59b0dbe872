/*
 * Shows a back-to-top button on the rank list once it has scrolled past item 35, only while the
 * list is at rest; both callbacks do nothing when hasMoreData is false. onScroll sets isLoading
 * from the position, and onScrollStateChanged uses it when scrolling stops.
 */
package com.app.sjwyx.fragment;

import android.view.View;
import android.widget.AbsListView;

class RankScrollListener implements AbsListView.OnScrollListener {
    final BotRankGamesFragment fragment;
    /**
     * True during touch scrolling or a fling, which keeps the button hidden while the list moves.
     */
    boolean scrolling;

    RankScrollListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
        scrolling = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.hasMoreData) {
            // For example, first visible item 40 sets isLoading, while item 10 clears it and hides
            // the button.
            if (firstVisibleItem > 35) {
                fragment.isLoading = true;
                if (scrolling) {
                    fragment.backToTopButton.setVisibility(View.GONE);
                } else {
                    fragment.backToTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.isLoading = false;
                fragment.backToTopButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.hasMoreData) {
            switch (scrollState) {
                // State 0 is idle, so isLoading from the last onScroll decides the button; 1 and 2
                // are touch scroll and fling.
                case 0:
                    scrolling = false;
                    if (fragment.isLoading) {
                        fragment.backToTopButton.setVisibility(View.VISIBLE);
                    } else {
                        fragment.backToTopButton.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    scrolling = true;
                    break;
                case 2:
                    scrolling = true;
                    break;
            }
        }
    }
}
