package com.app.sjwyx.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that can hold a pager's page as its first child; RankGameContentPageAdapter then matches
 * the page object against that child instead of the frame.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
