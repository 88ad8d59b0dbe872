package com.app.sjwyx.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.app.sjwyx.model.CouponInfo;

class CopyCodeClickListener implements View.OnClickListener {

	final GiftPackageAdapter adapter;
	private final Context context;
	private final CouponInfo coupon;
	private final Dialog dialog;

	CopyCodeClickListener(GiftPackageAdapter adapter, Context context, CouponInfo coupon, Dialog dialog) {
		this.adapter = adapter;
		this.context = context;
		this.coupon = coupon;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// 得到剪贴板管理器
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies the trimmed code, which GiftFetchHandler fills on a successful claim. code
		// must be non-null here. This uses the android.text ClipboardManager with its setText
		// call.
		clip.setText(coupon.getCode().trim());
		Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
