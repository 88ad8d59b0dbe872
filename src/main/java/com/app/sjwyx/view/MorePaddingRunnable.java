package com.app.sjwyx.view;

/**
 * Slides the header of a PullDownListview from the extra padding of an over-pull back to 0, where
 * the header shows whole while the refresh runs, a step per frame, until cancelled.
 */
class MorePaddingRunnable implements Runnable {
	private static final int STEP = 10;
	private final PullDownListview listView;
	private int padding;
	private boolean cancelled;

	MorePaddingRunnable(PullDownListview listView, int padding) {
		this.listView = listView;
		this.padding = padding;
	}

	void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		padding = Math.max(padding - STEP, 0);
		listView.headView.setPadding(0, padding, 0, 0);
		if (padding > 0) {
			listView.postDelayed(this, 16);
		}
	}
}
