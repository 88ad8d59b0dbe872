/*
 * Runs when the category popup closes and puts the comment_arrow drawable back on the right of the
 * given title TextView, with no left, top or bottom drawable.
 */
package com.app.sjwyx.activity;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.sjwyx.R;

class RaiderDismissListener implements PopupWindow.OnDismissListener {
    RaiderDismissListener(RaiderNewsActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    final RaiderNewsActivity activity;
    private final TextView textView;

    @Override
    public void onDismiss() {
        // 恢复箭头图标
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.comment_arrow, 0);
    }
}
