/*
 * Performs the gift claim through ApiClient and hands the outcome to GiftFetchHandler as one
 * message. The handler turns the message's what code and its ContactInfo into a dialog or the
 * registration screen.
 */
package com.app.sjwyx.adapter;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.api.ApiClient;

class GiftFetchRunnable implements Runnable {

	final GiftPackageAdapter adapter;
	private final GiftFetchHandler handler;
	private final CouponInfo coupon;

	GiftFetchRunnable(GiftPackageAdapter adapter, GiftFetchHandler handler,
			CouponInfo coupon) {
		this.adapter = adapter;
		this.handler = handler;
		this.coupon = coupon;
	}

	@Override
	public void run() {
		ApiClient client = new ApiClient();
		// The message is taken from the handler before the request, so every path, including each
		// exception, ends in the single sendToTarget call below.
		Message msg = handler.obtainMessage();
		try {
			ContactInfo contactInfo = client.claimGift(adapter.context,
					coupon.getProdId());
			// what codes: 1 when the status is "1", 2 when it is "0" or the request fails, 41 when
			// there is no reply. Any other status leaves what at 0.
			if (contactInfo != null) {
				if ("1".equals(contactInfo.getStatus())) {
					msg.what = 1;
				} else if ("0".equals(contactInfo.getStatus())) {
					msg.what = 2;
				}
				// The reply is attached for any status, which lets the failure dialog show its msg
				// field.
				msg.obj = contactInfo;
			} else {
				msg.what = 41;
			}
		} catch (ClientProtocolException e) {
			// Exceptions leave obj null, so the handler's failure dialog uses its network-check
			// text instead.
			msg.what = 2;
			e.printStackTrace();
		} catch (IOException e) {
			msg.what = 2;
			e.printStackTrace();
		} catch (JSONException e) {
			msg.what = 2;
			e.printStackTrace();
		}
		// A message whose what is 0 still arrives. The handler has no case for it, so only the
		// progress dialog is closed.
		msg.sendToTarget();
	}

}
