/*
 * Handles the download dialog's cancel button: closes the dialog and shows a short cancel toast.
 */
package com.app.sjwyx.download;

import android.view.View;

class CancelDownloadListener implements View.OnClickListener {

    final DownloadConfirmDialog dialog;

    CancelDownloadListener(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.showToast("取消下载");
    }
}
