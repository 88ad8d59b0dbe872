/*
 * Drives the home page's loading UI from web view progress: a progress bar while loading, a back
 * link when history exists, and an error layout when the network is unavailable.
 */
package com.app.sjwyx.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.sjwyx.util.ToastUtil;

class HomeWebChromeClient extends WebChromeClient {
    final BotHomeFrag fragment;

    HomeWebChromeClient(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // At 100 the bar is hidden; any lower value shows it at that percentage.
        if (progress == 100) {
            this.fragment.progressBar.setVisibility(View.GONE);
        } else {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
            this.fragment.progressBar.setProgress(progress);
        }
        if (this.fragment.webView.canGoBack()) {
            this.fragment.networkErrorText.setVisibility(View.VISIBLE);
            // A new back listener is attached on each progress update while history exists.
            this.fragment.networkErrorText.setOnClickListener(new HomeGoBackClickListener(this));
        } else {
            this.fragment.networkErrorText.setVisibility(View.GONE);
        }
        // Checked last, so being offline overrides the back link above and resets both toggles to
        // clickable and unchecked.
        if (!ToastUtil.isNetworkAvailable(this.fragment.activity)) {
            this.fragment.networkErrorText.setVisibility(View.GONE);
            this.fragment.firstToggle.setClickable(true);
            this.fragment.secondToggle.setClickable(true);
            this.fragment.firstToggle.setChecked(false);
            this.fragment.secondToggle.setChecked(false);
            this.fragment.webView.setVisibility(View.INVISIBLE);
            this.fragment.networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }
}
