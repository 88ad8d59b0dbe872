/*
 * Stops the gift page WebView from following links. A link ending in .apk or .ipa starts the
 * gift's game download instead, and any other link is ignored.
 */
package com.app.sjwyx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.sjwyx.model.EventInfo;
import com.app.sjwyx.util.ApkInstaller;

class GiftWebViewClient extends WebViewClient{
final GiftContentActivity activity;
private final EventInfo gift;
GiftWebViewClient(GiftContentActivity parent, EventInfo gift){
    this.activity = parent;
    this.gift = gift;
}

@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if(url.endsWith(".apk") || url.endsWith(".ipa")) {
        // The download uses the gift's own download and icon URLs, not the clicked URL.
        ApkInstaller.startDownload(activity, gift.getGameDownUrl(), gift.getIconUrl());
    }
    return true;
}
}
