/*
 * Turns the sliding view's sliding mode on on any touch of the view this is attached to. It
 * returns false, so the touch is not consumed and normal handling continues.
 */
package com.app.sjwyx.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class SlideModeOnTouchListener implements OnTouchListener {
	final GameContentActivity activity;
	SlideModeOnTouchListener(GameContentActivity parent){
		this.activity = parent;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		if(!activity.slidingView.getSlipingMode()) {
			activity.slidingView.setSlipingMode(true);
		}
		return false;
	}
}
