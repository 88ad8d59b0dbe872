/*
 * Closes the feedback screen on click, with no enter animation and push_center_out as the exit
 * animation.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.sjwyx.R;

class FeedBackCloseListener implements OnClickListener{
    final FeedBackFragActivity activity;
    FeedBackCloseListener(FeedBackFragActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_center_out);
    }
}
