/*
 * ViewPager whose swipe paging can be switched off: while isCanScroll is false, both touch hooks
 * return false without calling the superclass, so drags are neither intercepted from children nor
 * used to turn pages.
 */
package com.app.sjwyx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager.
 * <p/>
 * 传人参数：false:禁止滑动  true:可以滑动
 */

public class CancelSlidingViewPager extends ViewPager {

    /**
     * Starts false, so touch paging stays off until setCanScroll(true) is called.
     */
    private boolean isCanScroll = false;

    public CancelSlidingViewPager(Context context) {
        super(context);
    }

    public CancelSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll ? super.onTouchEvent(ev) : false;
    }
}
