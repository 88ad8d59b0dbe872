/*
 * Opens the one-key share dialog. Its notification shows the app's icon and name, it has a
 * localized title, and one fixed text-plus-link string serves as the title link, body, URL,
 * comment and site link.
 */
package com.app.sjwyx.util;

import android.content.Context;

import com.app.sjwyx.R;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Helper to show share dialog.
 */
public class ShareHelper {

	/**
	 * 分享应用
	 */
	public void showShare(Context context) {
		// The SDK is initialized again on every call, before the share object is built.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		oks.setTitle(context.getString(R.string.share));
		// The same literal is repeated in each setter below, so a change must touch every copy.
		oks.setTitleUrl("\u203b\u793a\u4f8b\u5e73\u53f0\u203b\nhttp://dl.demo-platform.example/files/client.apk");
		oks.setText("\u203b\u793a\u4f8b\u5e73\u53f0\u203b\nhttp://dl.demo-platform.example/files/client.apk");
		oks.setUrl("\u203b\u793a\u4f8b\u5e73\u53f0\u203b\nhttp://dl.demo-platform.example/files/client.apk");
		oks.setComment("\u203b\u793a\u4f8b\u5e73\u53f0\u203b\nhttp://dl.demo-platform.example/files/client.apk");
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl("\u203b\u793a\u4f8b\u5e73\u53f0\u203b\nhttp://dl.demo-platform.example/files/client.apk");

		// 启动分享GUI
		oks.show(context);
	}

}
