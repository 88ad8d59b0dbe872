/*
 * Opens the system gallery for the user to pick an image on behalf of UserDetailActivity, then
 * closes that activity's photo dialog; the pick returns through the activity's result handling.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 从相册选择头像
 *
 */
class AvatarOptionClickListener implements OnClickListener {
    final UserDetailActivity activity;

    AvatarOptionClickListener(UserDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Request code 1 marks the gallery pick when the result comes back.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
        // The dialog is dismissed once the picker has been launched, so the choice dialog is gone
        // when the user returns.
        activity.photoDialog.dismiss();
    }
}
