/*
 * Dialog button handler that copies the coupon's code, trimmed, to the clipboard, confirms with a
 * toast and closes the dialog.
 */
package com.app.sjwyx.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.sjwyx.model.CouponInfo;

class CopyClickListener implements View.OnClickListener {
    CopyClickListener(OfficalWebActivity activity, Context context, CouponInfo info, Dialog dialog) {
        this.activity = activity;
        this.context = context;
        this.info = info;
        this.dialog = dialog;
    }

    final OfficalWebActivity activity;
    private final Context context;
    private final CouponInfo info;
    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        // The cast to the android.text ClipboardManager works because the service object is the
        // android.content one, which extends it.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(info.getCode().trim());
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
