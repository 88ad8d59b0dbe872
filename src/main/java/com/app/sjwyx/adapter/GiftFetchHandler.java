package com.app.sjwyx.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.activity.UserRegisterActivity;
import com.app.sjwyx.util.SpeechJsonParser;

import org.json.JSONException;

@SuppressLint("HandlerLeak")
class GiftFetchHandler extends Handler {

	final GiftPackageAdapter adapter;
	private CouponInfo coupon;

	public GiftFetchHandler(GiftPackageAdapter adapter, CouponInfo coupon) {
		super();
		this.adapter = adapter;
		this.coupon = coupon;
	}
	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is closed for every code.
		adapter.progressDialog.dismiss();
		ContactInfo contactInfo = (ContactInfo) msg.obj;
		Dialog dialog = null;
		switch (msg.what) {
		case 1:
			try {
				// On success the parsed item fills code and usage tip before the dialog is
				// built. A JSONException leaves no dialog.
				ActivityItem item = SpeechJsonParser.parseAppItem(contactInfo);
				coupon.setCode(item.getCode());
				coupon.setUsageTip(item.getUsageTip());
				dialog = adapter.createGiftsDialog(adapter.context, "领取成功", coupon, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2: {
			// The failure dialog passes the reply's msg field as its last argument, when there
			// is a reply.
			dialog = adapter.createGiftsDialog(adapter.context, "领取失败", coupon,
					contactInfo != null ? contactInfo.getMsg() : "请检测网络");
		}
			break;
		case 41: {
			// Code 41 (no reply) opens the registration screen instead of a dialog.
			Intent intent = new Intent(adapter.context, UserRegisterActivity.class);
			adapter.context.startActivity(intent);
		}
			break;
		}
		if (dialog != null) {
			dialog.show();
		}
	}

}
