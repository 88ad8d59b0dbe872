/*
 * Mirrors WebView load progress on the official site screen: at 100 the progress bar is hidden,
 * otherwise it shows the current percentage. The back control is visible only while the WebView
 * has history.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OfficalChromeClient extends WebChromeClient {
    OfficalChromeClient(OfficalWebActivity activity) {
        super();
        this.activity = activity;
    }

    final OfficalWebActivity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        if (activity.webView.canGoBack()) {
            activity.goBackView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the control's space, so the surrounding layout does
            // not shift.
            activity.goBackView.setVisibility(View.INVISIBLE);
        }
    }

}
