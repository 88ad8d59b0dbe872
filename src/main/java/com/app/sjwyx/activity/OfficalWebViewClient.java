/*
 * Routes link taps in the official site WebView and turns image loading back on once a page
 * finishes. .apk or .ipa links start a download with an icon URL looked up by file name. Gift-code
 * links request a gift with the id taken from the URL, other links load in place, and tel: links
 * open the dialer.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.util.ApkInstaller;

class OfficalWebViewClient extends WebViewClient {
    OfficalWebViewClient(OfficalWebActivity activity) {
        super();
        this.activity = activity;
    }

    final OfficalWebActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only switches image loading on when it is off, so later pages load their images
        // directly.
        if (!activity.webView.getSettings().getLoadsImagesAutomatically()) {
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.indexOf("tel:") < 0) {
            if (url.endsWith(".apk") || url.endsWith(".ipa")) {
                // 开启本地下载器
                String[] arrays = url.split("/");
                // The last path segment is the file name; for example, a link ending in
                // /games/abc.apk gives abc.apk.
                String fileName = arrays[arrays.length - 1];
                GameInfoDao dao = new GameInfoDao(activity);
                String icoUrl = dao.findIconUrl(1, fileName);
                ApkInstaller.startDownload(activity, url, icoUrl);
            } else {
                if (url.startsWith("http://www.gameportal.example/getcode.aspx?id=")) {
                    // The text after the last id= is the game id; for example, a link ending in
                    // ?id=42 gives 42.
                    String[] arrays = url.split("id=");
                    String gameId = arrays[arrays.length - 1];
                    activity.requestGift(gameId);
                    return true;
                }
                activity.webView.loadUrl(url);
            }
            // The link is handled here, so the WebView does not load it too.
            return true;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        return true;
    }
}
