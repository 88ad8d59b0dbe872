/*
 * Adds a cube-style turn to a ViewPager while it scrolls. The adapter registers each position's
 * page view with setObjectForPosition. On each scroll step, the pages at the current and next
 * positions are rotated about their shared edge, then the normal scroll handling runs.
 */
package com.app.sjwyx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that turns its pages with an effect while it scrolls. The adapter tells it which
 * view stands at each position.
 */
public class AnimationViewPager extends ViewPager {
	/**
	 * Maps a position to the page last registered for it; entries are replaced, never removed.
	 */
	private final Map<Integer, Object> pages = new HashMap<Integer, Object>();
	private PageTransformerType effect;

	public AnimationViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(PageTransformerType effect) {
		this.effect = effect;
	}

	public void setObjectForPosition(Object page, int position) {
		pages.put(position, page);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// With no effect set, or any other value, pages scroll flat.
		if (effect == PageTransformerType.CubeOut) {
			View left = (View) pages.get(position);
			View right = (View) pages.get(position + 1);
			if (left != null) {
				// The left page turns about its right edge and the right page about its left edge.
				// At offset 0.5 the left page is at 45 degrees and the right page at -45.
				left.setPivotX(left.getMeasuredWidth());
				left.setPivotY(left.getMeasuredHeight() * 0.5f);
				left.setRotationY(90 * offset);
			}
			if (right != null) {
				right.setPivotX(0);
				right.setPivotY(right.getMeasuredHeight() * 0.5f);
				right.setRotationY(-90 * (1 - offset));
			}
		}
		// The base class runs after the rotation, so its paging and listener callbacks still
		// happen.
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
