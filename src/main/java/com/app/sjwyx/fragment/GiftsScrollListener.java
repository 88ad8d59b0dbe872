/*
 * Shows a back-to-top button on the gift list once it has scrolled past item 35, only while the
 * list is at rest; both callbacks do nothing when hasMore is false. onScroll sets the loading flag
 * from the position, and onScrollStateChanged uses it when scrolling stops.
 */
package com.app.sjwyx.fragment;

import android.view.View;
import android.widget.AbsListView;

class GiftsScrollListener implements AbsListView.OnScrollListener {
    final BotAllGiftsFrag fragment;
    /**
     * True during touch scrolling or a fling, which keeps the button hidden while the list moves.
     */
    boolean scrolling;

    GiftsScrollListener(BotAllGiftsFrag fragment) {
        this.fragment = fragment;
        scrolling = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.hasMore) {
            // For example, first visible item 36 sets loading true, while item 35 or less clears
            // it and hides the button.
            if (firstVisibleItem > 35) {
                fragment.loading = true;
                if (scrolling) {
                    fragment.backToTopButton.setVisibility(View.GONE);
                } else {
                    fragment.backToTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.loading = false;
                fragment.backToTopButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.hasMore) {
            switch (scrollState) {
                // State 0 is idle; states 1 and 2 are touch scroll and fling.
                case 0:
                    scrolling = false;
                    if (fragment.loading) {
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
