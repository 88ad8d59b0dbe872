/*
 * Click handler that retries loading the gift list, passing 1 first along with the fragment's
 * current page and page size.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class GiftsReloadClickListener implements View.OnClickListener {
    final BotAllGiftsFrag fragment;

    GiftsReloadClickListener(BotAllGiftsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadGifts(1, fragment.currentPage, fragment.pageSize);
    }
}
