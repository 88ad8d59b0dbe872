/*
 * Maps the four top tab views to tab indices 0 to 3 in the main activity; clicks on any other view
 * id are ignored.
 */
package com.app.sjwyx.activity;

import android.view.View;

import com.app.sjwyx.R;

class MainTabClickListener implements View.OnClickListener {
    final MainFragActivity activity;

    MainTabClickListener(final MainFragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectTab also receives pager positions from the page change listener, so these indices
        // must follow the order of the fragments list.
        switch (view.getId()) {
        case R.id.top_item_home:
            this.activity.selectTab(0);
            break;
        case R.id.top_item_paihang:
            this.activity.selectTab(1);
            break;
        case R.id.top_item_gift:
            this.activity.selectTab(2);
            break;
        case R.id.top_item_gerenxinsxi:
            this.activity.selectTab(3);
            break;
        }
    }
}
