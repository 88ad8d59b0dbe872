/*
 * Turns a back key press into one step back in the home fragment's web history, but only when such
 * history exists.
 */
package com.app.sjwyx.fragment;

import android.view.KeyEvent;

import com.app.sjwyx.activity.KeyEventHandler;

class BackKeyHandler implements KeyEventHandler {
    final BotHomeFrag fragment;

    BackKeyHandler(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event, BotHomeFrag frag) {
        // Key code 4 is the back key; the web pager page must be 0 and the fragment visible,
        // otherwise false lets normal handling run.
        if (!this.fragment.webView.canGoBack() || keyCode != 4 || !frag.isVisible() || this.fragment.activity.viewPager.getCurrentItem() != 0) {
            return false;
        }
        this.fragment.webView.goBack();
        return true;
    }
}
