/*
 * Click handler that reloads the current page in the home fragment's web view.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class HomeReloadClickListener implements View.OnClickListener {
    final BotHomeFrag fragment;

    HomeReloadClickListener(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.webView.reload();
    }
}
