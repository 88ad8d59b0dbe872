/*
 * Leaves the guide screen. It starts the main activity, records through UpdateChecker that the
 * guide is no longer needed, and then finishes the guide activity.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.update.UpdateChecker;

class GuildeClickListener implements View.OnClickListener {
    final GuildeActivity activity;

    GuildeClickListener(final GuildeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainFragActivity.class);
        this.activity.startActivity(intent);
        new UpdateChecker(this.activity).setNeedGuide(false);
        this.activity.finish();
    }
}
