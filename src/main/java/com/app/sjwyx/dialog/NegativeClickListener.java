/*
 * Forwards a cancel-button click to the owning MessageDialog's listener, read at click time.
 */
package com.app.sjwyx.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    NegativeClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onNegativeClick();
    }
}
