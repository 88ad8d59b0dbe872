/*
 * Plain field bundle for the views of one game list row: two layout halves, an icon and five text
 * views.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 游戏列表项持有者
 */
class ItemViewHolder {

	RelativeLayout layoutTop;
	RelativeLayout layoutBottom;

	ImageView icon;
	TextView nameView;
	TextView infoView;
	TextView sizeView;
	TextView timeView;
	TextView countView;
}
