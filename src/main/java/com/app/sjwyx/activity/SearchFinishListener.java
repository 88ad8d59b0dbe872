/*
 * Back button handler that finishes the search screen with the slide-out-right exit and no enter
 * animation.
 */
package com.app.sjwyx.activity;

import android.view.View;

import com.app.sjwyx.R;

class SearchFinishListener implements View.OnClickListener {
    SearchFinishListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_out_right);
    }
}
