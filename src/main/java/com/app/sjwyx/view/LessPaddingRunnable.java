package com.app.sjwyx.view;

/**
 * Slides the header of a PullDownListview from its current top padding back to fully hidden
 * (-header height), a step per frame, until cancelled.
 */
class LessPaddingRunnable implements Runnable {
	private static final int STEP = 10;
	private final PullDownListview listView;
	private int padding;
	private boolean cancelled;

	LessPaddingRunnable(PullDownListview listView, int padding) {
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
		padding = Math.max(padding - STEP, -listView.headContentHeight);
		listView.headView.setPadding(0, padding, 0, 0);
		if (padding > -listView.headContentHeight) {
			listView.postDelayed(this, 16);
		}
	}
}
