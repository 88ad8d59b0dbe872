/*
 * Fills the login form from an account picked in a dialog. The clicked TextView supplies the
 * account, the password stored locally for it is looked up and filled in, and the dialog is
 * closed.
 */
package com.app.sjwyx.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.sjwyx.adapter.ViewClickCallback;
import com.app.sjwyx.database.UserDao;

/**
 * 选择账号
 *
 */
class AccountSelectListener implements ViewClickCallback {
    final UserLoginActivity activity;
    private final Dialog dialog;

    AccountSelectListener(UserLoginActivity host, Dialog dlg) {
        this.activity = host;
        dialog = dlg;
    }

    @Override
    public void onViewClick(View v) {
        TextView textView = (TextView) v;
        String account = textView.getText().toString();
        activity.accountInput.setText(account);
        UserDao dao = new UserDao(activity);
        String password = dao.getPasswordByAccount(account);
        // A null or empty stored password leaves the password field as it was; when one is found,
        // the cursor goes after its last character.
        if (password != null && !"".equals(password)) {
            activity.passwordInput.setText(password);
            activity.passwordInput.setSelection(password.length());
        }
        activity.accountInput.setSelection(account.length());
        dialog.dismiss();
    }
}
