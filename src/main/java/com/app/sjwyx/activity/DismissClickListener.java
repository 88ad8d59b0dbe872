/*
 * Dialog button handler that closes the dialog it was built with, with no other effect.
 */
package com.app.sjwyx.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    DismissClickListener(OfficalWebActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final OfficalWebActivity activity;
    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
