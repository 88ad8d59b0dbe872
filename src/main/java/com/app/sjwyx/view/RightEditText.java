/*
 * EditText that reports a lifted touch on its right compound drawable through
 * ClearTextCallback.onClearText, clearing focus first; such a touch is consumed and never passed
 * to EditText.
 */
package com.app.sjwyx.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 点击右侧图标时回调的输入框.
 */
public class RightEditText extends EditText{

    private Drawable rightDrawable;
    private ClearTextCallback iCallBack;// interface call back

    public RightEditText(Context context) {
        super(context);
    }

    public RightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor runs init, which sizes the right drawable to its intrinsic bounds.
     */
    public RightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts true, so a touch on the drawable is reported as handled even though the
        // superclass never sees it.
        boolean handled = true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // X must lie inside the right total padding, which holds the drawable, and before the
            // view's right edge.
            boolean isRightDrawableTouched = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < getWidth());
            if (isRightDrawableTouched) {
                clearFocus();
                if (iCallBack != null) {
                    iCallBack.onClearText();
                }
            } else {
                // Touches elsewhere, like every non-UP action below, go to EditText so typing,
                // cursor placement and focus still work.
                handled = super.onTouchEvent(event);
            }
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    /********************************************************************
     * You should call this method from activity to use callback if the
     * drawableRight is visible
     *****************************************************************************/
    public void setICallBack(ClearTextCallback iCallBack) {
        this.iCallBack = iCallBack;
    }
}
