package com.app.sjwyx.view;

/**
 * Slides the header of a PullDownListview from the extra padding of an over-pull back to 0, where
 * the header shows whole while the refresh runs.
 */
class MorePaddingRunnable extends HeaderPaddingRunnable {

	MorePaddingRunnable(PullDownListview listView, int padding) {
		super(listView, padding, 0);
	}
}
