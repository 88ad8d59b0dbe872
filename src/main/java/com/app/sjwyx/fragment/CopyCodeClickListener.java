/*
 * Click handler for a coupon dialog that copies the coupon code to the clipboard, confirms with a
 * short toast and closes the dialog.
 */
package com.app.sjwyx.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.sjwyx.model.CouponInfo;

class CopyCodeClickListener implements View.OnClickListener {
    final BotHomeFrag fragment;
    private final Context context;
    private final CouponInfo info;
    private final Dialog dialog;

    CopyCodeClickListener(BotHomeFrag fragment, Context context, CouponInfo info, Dialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.info.getCode().trim());
        Toast.makeText(this.context, "复制成功", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
