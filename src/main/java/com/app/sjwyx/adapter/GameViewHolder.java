/*
 * Holds the views of one game row, including a WrapContentGridView and a tag layout. It has no
 * constructor logic and keeps no adapter reference.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.view.WrapContentGridView;

// 游戏项目的视图
class GameViewHolder {

	WrapContentGridView gridView;
	RelativeLayout itemLayout;
	ImageView icon;// 图片
	TextView nameText, descText, sizeText, versionText;
	LinearLayout tagLayout;// 标签
}
