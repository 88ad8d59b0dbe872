/*
 * Caches one ranking row's layout, icon and four text views for RankGamesAdapter.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 排行榜的持有者
 */
class RankGameViewHolder {

	RelativeLayout layout;
	ImageView iconView;
	TextView nameView;
	TextView categoryView;
	TextView sizeView;
	TextView hotView;

}
