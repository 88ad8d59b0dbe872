/*
 * Answers the logout confirmation dialog: the positive button logs out and then closes the dialog,
 * and the negative button only closes it.
 */
package com.app.sjwyx.activity;

import com.app.sjwyx.dialog.MessageDialogListener;

class UserDetailCallback implements MessageDialogListener {
    final UserDetailActivity activity;

    UserDetailCallback(UserDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onPositiveClick() {
        activity.logout();
        activity.confirmDialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        activity.confirmDialog.dismiss();
    }
}
