/*
 * Caches one article row's layout and three text views for RaiderAndNewsAdapter.
 */
package com.app.sjwyx.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 攻略和新闻的持有者
 */
class RaiderViewHolder {

	RelativeLayout layout;
	TextView titleView;
	TextView dateView;
	TextView countView;

}
