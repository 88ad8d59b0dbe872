package com.app.sjwyx.view;

/**
 * Slides the header of a PullDownListview back to fully hidden (-header height).
 */
class LessPaddingRunnable extends HeaderPaddingRunnable {

	LessPaddingRunnable(PullDownListview listView, int padding) {
		super(listView, padding, -listView.headContentHeight);
	}
}
