package com.app.sjwyx.view;

/**
 * The page-turn effects of AnimationViewPager.
 */
public enum PageTransformerType {
	/** Pages turn like the outside faces of a cube. */
	CubeOut
}
