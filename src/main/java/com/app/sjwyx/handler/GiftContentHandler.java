/*
 * Dispatches gift results to a GiftContentActivity: detail loaded, empty state, exchange success
 * or error, or a jump to registration. The EventInfo from the two-argument constructor is only
 * used to pass along on exchange success.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.GiftContentActivity;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.EventInfo;

public class GiftContentHandler extends Handler {

	private GiftContentActivity giftActivity;
	private EventInfo gift;

	public GiftContentHandler(GiftContentActivity ctx, EventInfo gift) {
		this.giftActivity = ctx;
		this.gift = gift;
	}

	public GiftContentHandler(GiftContentActivity ctx) {
		this.giftActivity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			EventInfo detail = (EventInfo) msg.obj;
			// A null detail is skipped without changing the view.
			if (detail != null) {
				giftActivity.showGiftDetail(detail);
			}
			break;
		case 4:
			giftActivity.showEmptyState();
			break;
		case 0xe:
			ContactInfo reply = (ContactInfo) msg.obj;
			// With the one-argument constructor, gift is null here.
			giftActivity.onExchangeSuccess(reply, gift);
			break;
		case 0xf:
			ContactInfo failure = (ContactInfo) msg.obj;
			giftActivity.showExchangeError(failure);
			break;
		case 0x29:
			giftActivity.gotoRegister();
			break;
		default:
			break;
		}
	}
}
