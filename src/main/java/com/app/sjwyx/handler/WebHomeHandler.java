/*
 * Delivers reward and gift results to either a BotHomeFrag (codes 0x08 to 0x0A) or an
 * OfficalWebActivity (codes 0x0B to 0x0D). Each constructor sets only one target, so codes must
 * match the screen the handler was built with.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.OfficalWebActivity;
import com.app.sjwyx.fragment.BotHomeFrag;
import com.app.sjwyx.model.ContactInfo;

public class WebHomeHandler extends Handler {

	private BotHomeFrag homeFrag;
	private OfficalWebActivity webActivity;

	public WebHomeHandler(OfficalWebActivity webActivity) {
		this.webActivity = webActivity;
	}

	public WebHomeHandler(BotHomeFrag homeFrag) {
		this.homeFrag = homeFrag;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every obj is read as a ContactInfo, so senders must use that type or null for all codes.
		ContactInfo result = (ContactInfo) msg.obj;
		switch (msg.what) {
		// 获取奖励成功
		case 0x08:
			homeFrag.onRewardSuccess(result);
			break;
		// 获取奖励失败
		case 0x09:
			homeFrag.onRewardFailed(result);
			break;
		// 未登陆跳转到登录界面
		case 0x0A:
			// Codes 0x0A and 0x0D send the user to registration without using obj.
			homeFrag.onRegisterRequired();
			break;
		case 0x0B:// 获取礼包成功
			webActivity.onGiftSuccess(result);
			break;
		case 0x0C:
			webActivity.onGiftFailure(result);
			break;
		case 0x0D:
			webActivity.openRegister();
			break;
		default:
			break;
		}
	}
}
