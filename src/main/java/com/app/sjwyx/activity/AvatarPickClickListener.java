/*
 * Starts the camera so that a new avatar photo is written to a fresh file under the activity's
 * avatar directory, then closes the photo choice dialog.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.sjwyx.util.DateFormatHelper;

import java.io.File;
import java.io.IOException;

/**
 * 头像选择事件监听器
 *
 */
class AvatarPickClickListener implements OnClickListener {
    final UserDetailActivity activity;

    AvatarPickClickListener(UserDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // 拍照获取图片
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        if (!activity.avatarDir.exists()) {
            activity.avatarDir.mkdirs();
        }

        // The path is kept in the static cameraImagePath so it is still known when the camera
        // result comes back; the file name comes from the current time.
        UserDetailActivity.cameraImagePath = activity.avatarDir + "/" + DateFormatHelper.getInstance().formatPhotoName(System.currentTimeMillis());
        File uploadFile = new File(UserDetailActivity.cameraImagePath);
        // The file is created before launch so that EXTRA_OUTPUT points at an existing path; if
        // creation fails, the trace is printed and the camera starts anyway.
        if (!uploadFile.exists()) {
            try {
                uploadFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(uploadFile));
        activity.startActivityForResult(intent, 0);
        activity.photoDialog.dismiss();
    }
}
