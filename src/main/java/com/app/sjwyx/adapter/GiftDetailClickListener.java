/*
 * On click, opens GiftContentActivity for one coupon and passes its product id and title as intent
 * extras.
 */
package com.app.sjwyx.adapter;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.activity.GiftContentActivity;

class GiftDetailClickListener implements View.OnClickListener {

	final GiftPackageAdapter adapter;
	private final CouponInfo coupon;

	GiftDetailClickListener(GiftPackageAdapter adapter, CouponInfo coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				GiftContentActivity.class);
		// The receiving activity must read these same key strings, "prodId" and "title".
		intent.putExtra("prodId", coupon.getProdId());
		intent.putExtra("title", coupon.getTitle());
		adapter.context.startActivity(intent);
	}

}
