package com.app.sjwyx.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame around one page of AnimationViewPager; the page is its first child.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
