/*
 * Caches the text view of one MyGameMenuAdapter menu cell for reuse.
 */
package com.app.sjwyx.adapter;

import android.widget.TextView;

/**
 * 游戏菜单的持有者
 */
class MenuViewHolder {

	TextView textView;

}
