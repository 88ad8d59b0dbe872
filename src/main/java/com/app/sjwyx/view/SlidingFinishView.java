/*
 * Lets a swipe to the right dismiss the activity whose content this view wraps. attachToActivity
 * moves the window content inside this view. onInterceptTouchEvent takes over a gesture that is
 * mostly horizontal and to the right. onTouchEvent then drags the content and, on release, either
 * slides it off and finishes the activity or slides it back.
 */
package com.app.sjwyx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's window content: dragging it to the right slides the screen away, and a drag
 * past a third of the width finishes the activity. The sliping mode turns the gesture on and off.
 */
public class SlidingFinishView extends FrameLayout {
	private final int touchSlop;
	private Activity activity;
	private boolean slipingMode = true;
	private float downX;
	private float downY;

	public SlidingFinishView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Moves the window's content into this view. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		// Expects the activity's content already to be in the decor, since the decor's first child
		// is what gets moved.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	public boolean getSlipingMode() {
		return slipingMode;
	}

	public void setSlipingMode(boolean slipingMode) {
		this.slipingMode = slipingMode;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With the mode off, touches pass to the children and nothing is dragged.
		if (!slipingMode) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The down point is recorded here because once a child takes the touch, onTouchEvent
			// never sees the DOWN.
			downX = ev.getRawX();
			downY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = ev.getRawX() - downX;
			// Takes the gesture only past the touch slop and when more horizontal than vertical.
			// With a slop of 16, dx 30 and dy 10 intercept, while dx 30 and dy 40 does not.
			return dx > touchSlop && Math.abs(ev.getRawY() - downY) < dx;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slipingMode) {
			return false;
		}
		View content = getChildAt(0);
		// Clamped at 0, so a leftward drag leaves the content in place.
		float dx = Math.max(0, ev.getRawX() - downX);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			content.setTranslationX(dx);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Integer division sets the threshold, for example 360 px on a 1080 px wide view.
			if (dx > getWidth() / 3) {
				content.animate().translationX(getWidth()).setDuration(200).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// Finishing waits for the slide to end, and the zero transition stops a
						// second exit animation from playing over it.
						activity.finish();
						activity.overridePendingTransition(0, 0);
					}
				});
			} else {
				content.animate().translationX(0).setDuration(200);
			}
			break;
		}
		// Every event is consumed while the mode is on, so a drag in progress keeps receiving its
		// moves.
		return true;
	}
}
