/*
 * Copies a gift row's coupon code to the clipboard when its copy button is tapped, then shows a
 * confirmation toast. It reaches the clipboard service and the toast through the context held by
 * the owning MyGiftsAdapter, which builds one of these listeners for each bound row.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.util.ToastUtil;

/**
 * 礼包复制的事件监听器
 */
class GiftCopyClickListener implements View.OnClickListener {

	final MyGiftsAdapter adapter;
	private final CouponInfo giftInfo;

	GiftCopyClickListener(MyGiftsAdapter owner, CouponInfo giftInfo) {
		this.adapter = owner;
		this.giftInfo = giftInfo;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is the row's code with surrounding whitespace trimmed.
		clipboardManager.setText(giftInfo.getCode().trim());
		ToastUtil.show(adapter.context, "复制成功");
	}
}
