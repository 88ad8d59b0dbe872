/*
 * When the login screen's clear-text control fires, calls showAccountDialog on the login activity.
 */
package com.app.sjwyx.activity;

import com.app.sjwyx.view.ClearTextCallback;

class UserLoginCallback implements ClearTextCallback {
    final UserLoginActivity activity;

    UserLoginCallback(UserLoginActivity parent) {
        activity = parent;
    }

    @Override
    public void onClearText() {
        activity.showAccountDialog();
    }
}
