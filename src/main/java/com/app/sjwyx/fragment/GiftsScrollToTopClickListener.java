/*
 * Click handler that jumps the pull-to-refresh gift list back to its first item by selecting
 * position 0 on the inner list view.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class GiftsScrollToTopClickListener implements View.OnClickListener {
    final BotAllGiftsFrag fragment;

    GiftsScrollToTopClickListener(BotAllGiftsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listView.getRefreshableView().setSelection(0);
    }
}
