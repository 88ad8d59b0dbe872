/*
 * Click handler that steps the article screen's WebView back one page in its history instead of
 * closing the screen.
 */
package com.app.sjwyx.activity;

import android.view.View;

class ContentBackListener implements View.OnClickListener {
    ContentBackListener(RaiderNewsContentActivity activity) {
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public void onClick(View v) {
        activity.webView.goBack();
    }

}
