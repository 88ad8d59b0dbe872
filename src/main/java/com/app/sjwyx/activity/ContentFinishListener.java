/*
 * Click handler that finishes the article screen with the slide-out-right exit and no enter
 * animation, unlike ContentBackListener, which only steps the web history back.
 */
package com.app.sjwyx.activity;

import android.view.View;

import com.app.sjwyx.R;

class ContentFinishListener implements View.OnClickListener {
    ContentFinishListener(RaiderNewsContentActivity activity) {
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_out_right);
    }

}
