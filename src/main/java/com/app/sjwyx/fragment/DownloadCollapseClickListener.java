/*
 * Click handler that hides the floating group header and collapses the download list group that
 * the expand listener last recorded as current.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class DownloadCollapseClickListener implements View.OnClickListener {
    final MineDownloadFrag fragment;

    DownloadCollapseClickListener(MineDownloadFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.groupHeader.setVisibility(View.GONE);
        this.fragment.downloadList.collapseGroup(this.fragment.currentGroup);
    }
}
