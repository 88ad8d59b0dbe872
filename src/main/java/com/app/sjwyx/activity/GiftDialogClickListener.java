/*
 * Handles clicks on the gift detail screen. The back view finishes the activity with a slide-out
 * animation, and the copy button either claims the gift or copies its code, depending on the
 * button's current label.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.app.sjwyx.R;
import com.app.sjwyx.model.EventInfo;
import com.app.sjwyx.util.ToastUtil;

class GiftDialogClickListener implements View.OnClickListener {
    final GiftContentActivity activity;
    private EventInfo giftInfo;

    public GiftDialogClickListener(final GiftContentActivity activity) {
        this.activity = activity;
    }

    /**
     * The one-argument constructor leaves giftInfo null, and exchangeGift would then receive null.
     */
    public GiftDialogClickListener(final GiftContentActivity activity, final EventInfo giftInfo) {
        this.activity = activity;
        this.giftInfo = giftInfo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.giftdetail_back:
            this.activity.finish();
            this.activity.overridePendingTransition(0, R.anim.activity_slide_right_out);
            break;
        case R.id.giftdetail_copygift:
            // The button label doubles as state: while it reads the grab text the gift is claimed;
            // otherwise the label is expected to hold a prefix, a colon and the code.
            if ("立即抢号".equals(this.activity.copyButton.getText().toString().trim())) {
                this.activity.exchangeGift(this.giftInfo);
            } else {
                @SuppressWarnings("deprecation")
                ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text between the first and second colon, e.g. "code:ABC" gives "ABC";
                // a label with no colon has no element 1 and throws.
                clipboard.setText(this.activity.copyButton.getText().toString().trim().split(":")[1]);
                ToastUtil.show(this.activity, "复制成功");
            }
            break;
        }
    }
}
