package com.app.sjwyx.view;

/**
 * Slides the top padding of a PullDownListview's header from where it is to a target, a step per
 * frame, until it arrives or is cancelled.
 */
abstract class HeaderPaddingRunnable implements Runnable {
	private static final int STEP = 10;
	private final PullDownListview listView;
	private final int target;
	private int padding;
	private boolean cancelled;

	HeaderPaddingRunnable(PullDownListview listView, int padding, int target) {
		this.listView = listView;
		this.padding = padding;
		this.target = target;
	}

	void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		padding = Math.max(padding - STEP, target);
		listView.headView.setPadding(0, padding, 0, 0);
		if (padding > target) {
			listView.postDelayed(this, 16);
		}
	}
}
