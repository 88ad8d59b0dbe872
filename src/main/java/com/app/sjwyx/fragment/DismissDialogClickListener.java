/*
 * Click handler that closes the dialog passed to its constructor when the bound view is tapped.
 */
package com.app.sjwyx.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final BotHomeFrag fragment;
    private final Dialog dialog;

    DismissDialogClickListener(BotHomeFrag fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
