/*
 * Handles the two buttons of the clear-cache confirm dialog on the more screen. The positive
 * button starts the clear, closes the dialog and shows a done toast, while the negative button
 * only closes the dialog.
 */
package com.app.sjwyx.activity;

import com.app.sjwyx.dialog.MessageDialogListener;
import com.app.sjwyx.util.ToastUtil;

class ClearCacheListener implements MessageDialogListener {
    final MoreActivity activity;

    ClearCacheListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        this.activity.clearCacheAsync();
        this.activity.confirmDialog.dismiss();
        ToastUtil.show(this.activity, "清除完毕!");
    }

    @Override
    public void onNegativeClick() {
        this.activity.confirmDialog.dismiss();
    }
}
