/*
 * When clicked, starts the claim for its coupon through GiftPackageAdapter.getGift, which drives
 * the rest of the flow.
 */
package com.app.sjwyx.adapter;

import android.view.View;

import com.app.sjwyx.model.CouponInfo;

class GiftGetClickListener implements View.OnClickListener {

	final GiftPackageAdapter adapter;
	private final CouponInfo coupon;

	GiftGetClickListener(GiftPackageAdapter adapter, CouponInfo coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public void onClick(View v) {
		adapter.getGift(coupon);
	}
}
