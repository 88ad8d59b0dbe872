/*
 * Forwards a confirm-button click to the owning MessageDialog's listener, read at click time.
 */
package com.app.sjwyx.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final MessageDialog dialog;
    PositiveClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onPositiveClick();
    }
}
