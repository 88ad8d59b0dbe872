package com.app.sjwyx.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.util.ApkInstaller;

class HomeWebViewClient extends WebViewClient {
    final BotHomeFrag fragment;

    HomeWebViewClient(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (!this.fragment.webView.getSettings().getLoadsImagesAutomatically()) {
            this.fragment.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.indexOf("tel:") >= 0) {
            // Phone numbers go to the dialer, which the page cannot load
            this.fragment.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } else if (url.endsWith(".apk") || url.endsWith(".ipa")) {
            // Package links are downloaded and installed instead of being opened
            String[] fileInfos = url.split("/");
            String iconUrl = new GameInfoDao(this.fragment.activity).findIconUrl(1, fileInfos[fileInfos.length - 1]);
            ApkInstaller.startDownload(this.fragment.activity, url, iconUrl);
        } else if (url.startsWith("http://www.giftportal.example/getcode.aspx?id=")) {
            // Gift code links are claimed in the app instead of being opened
            String[] codeInfos = url.split("id=");
            this.fragment.claimReward(codeInfos[codeInfos.length - 1]);
        } else {
            this.fragment.webView.loadUrl(url);
            this.fragment.homeUrl = url;
        }
        // Every link is handled here, so the WebView never loads one itself.
        return true;
    }
}
