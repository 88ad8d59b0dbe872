/*
 * Timer task that, when it fires, sets the main activity's backPressed flag back to false.
 */
package com.app.sjwyx.activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
    final MainFragActivity activity;

    ResetFlagTask(final MainFragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressed = false;
    }
}
