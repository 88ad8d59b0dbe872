/*
 * Holds the child views that DownloadAdapter.getChildView looks up for one row. The six unprefixed
 * fields serve the downloading layout and the five history fields serve the history layout.
 */
package com.app.sjwyx.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DownloadViewHolder {

	final DownloadAdapter adapter;
	ImageView icon;
	TextView statusText;
	TextView sizeText;
	ImageView actionIcon;
	ProgressBar progressBar;
	RelativeLayout itemLayout;
	ImageView historyIcon;
	TextView historyNameText;
	TextView historySizeText;
	TextView historyDeleteText;
	RelativeLayout historyLayout;

	DownloadViewHolder(DownloadAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
