/*
 * Keeps the download list to one expanded group at a time and records which group is open and how
 * many items it holds.
 */
package com.app.sjwyx.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class DownloadGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MineDownloadFrag fragment;

    DownloadGroupExpandListener(MineDownloadFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Read later by the collapse click handler to know which group to close.
        this.fragment.currentGroup = groupPosition;

        // Keep only the expanded group open
        for (int i = 0; i < this.fragment.taskAdapter.getGroupCount(); i++) {
            if (groupPosition != i) {
                this.fragment.downloadList.collapseGroup(i);
            } else {
                this.fragment.showHeader = true;
            }
            if (this.fragment.groupHeader.isShown()) {
                this.fragment.groupHeader.setVisibility(View.GONE);
            }
            // Group 0 takes its size from the download tasks and group 1 from the local APK list;
            // other positions keep the previous range.
            if (groupPosition == 0) {
                this.fragment.groupRange = this.fragment.downloadTasks.size();
            } else if (groupPosition == 1) {
                this.fragment.groupRange =  this.fragment.localApks.size();
            }
        }
    }
}
