/*
 * When the register screen's clear-text control fires, empties the account field.
 */
package com.app.sjwyx.activity;

import com.app.sjwyx.view.ClearTextCallback;

class UserRegisterCallback implements ClearTextCallback {
    final UserRegisterActivity activity;

    UserRegisterCallback(UserRegisterActivity parent) {
        activity = parent;
    }

    @Override
    public void onClearText() {
        activity.accountEdit.setText("");
    }
}
