/*
 * Click handler that finishes the owning about screen and plays the slide-out-right exit
 * animation, with no enter animation for the screen beneath.
 */
package com.app.sjwyx.activity;

import android.view.View;

import com.app.sjwyx.R;

class AboutUsFinishListener implements View.OnClickListener {
    AboutUsFinishListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    final AboutUsActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_out_right);
    }
}
