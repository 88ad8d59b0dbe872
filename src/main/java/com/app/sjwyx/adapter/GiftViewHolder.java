/*
 * Caches one gift row's views; MyGiftsAdapter stores it as the row's tag and reuses it.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 礼包的持有者
 */
class GiftViewHolder {

	RelativeLayout layout;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	ImageView copyButton;
}
