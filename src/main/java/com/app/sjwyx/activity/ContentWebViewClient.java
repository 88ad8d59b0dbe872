/*
 * Intercepts every link in the article WebView. Non-tel links ending in .ipa or .apk start a
 * download along with the cached article, and other links load in the same WebView; both clear
 * isLoading. tel: links are consumed with no action.
 */
package com.app.sjwyx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.sjwyx.util.ApkInstaller;

class ContentWebViewClient extends WebViewClient {
    ContentWebViewClient(RaiderNewsContentActivity activity) {
        super();
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.indexOf("tel:") < 0) {
            if (url.endsWith(".ipa") || url.endsWith(".apk")) {
                ApkInstaller.startDownload(activity, url, activity.cachedArticle);
            } else {
                activity.webView.loadUrl(url);
            }
            activity.isLoading = false;
        }
        return true;
    }
}
