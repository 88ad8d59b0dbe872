/*
 * Single-method callback that receives the view which was clicked.
 */
package com.app.sjwyx.adapter;

import android.view.View;

public interface ViewClickCallback {
	public abstract void onViewClick(View v);
}
