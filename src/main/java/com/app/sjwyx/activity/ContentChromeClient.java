/*
 * Watches WebView load progress on the article screen to toggle the back button and to load the
 * fetched article HTML. With history the back button shows; without it the button is hidden and,
 * at 100%, non-empty articleContent is loaded as HTML if isLoading is false.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ContentChromeClient extends WebChromeClient {
    ContentChromeClient(RaiderNewsContentActivity activity) {
        super();
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.webView.canGoBack()) {
            activity.goBackButton.setVisibility(View.VISIBLE);
        } else {
            // 隐藏返回按钮
            activity.goBackButton.setVisibility(View.GONE);
            // 加载资源
            if (newProgress == 100) {
                if (activity.articleContent != null
                        && activity.articleContent.length() > 0
                        && !activity.isLoading) {
                    activity.webView.loadDataWithBaseURL(null,
                            activity.articleContent, "text/html", "utf-8", null);
                    // Later 100% callbacks at the root page skip reloading the content until
                    // ContentWebViewClient clears the flag on a followed link.
                    activity.isLoading = true;
                }
            }
        }
    }
}
