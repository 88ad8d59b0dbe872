/*
 * Click handler created by the chrome client that steps the home fragment's web view back one
 * page.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class HomeGoBackClickListener implements View.OnClickListener {
    final HomeWebChromeClient parent;

    HomeGoBackClickListener(HomeWebChromeClient fragment) {
        this.parent = fragment;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.webView.goBack();
    }
}
