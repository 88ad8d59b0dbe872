/*
 * Holds one gift row's views: layout, icon, name, code, time, status text and badge icon.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 我的礼包页面的礼包显示
 */
class GiftPackageViewHolder {

	RelativeLayout layout;
	ImageView icon;
	TextView nameText;
	TextView codeText;
	TextView timeText;
	TextView statusText;
	ImageView badgeIcon;// 徽章图标
}
