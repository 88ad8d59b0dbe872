/*
 * EditText that toggles between hidden and visible password text when a touch is lifted over the
 * right compound drawable. The mode field and the view's selected state change together, so a
 * state-list drawable on the right can show which mode is active. The input type switches between
 * the password and visible-password variations.
 */
package com.app.sjwyx.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 点击右侧图标可切换密码显示/隐藏的输入框.
 */
public class PwdEditText extends EditText {

    public static final int MODE_PWD_HIDE = 0;// 输入是隐藏的 hide
    public static final int MODE_PWD_SHOW = 1;// 输入是可见的 show

    private Drawable rightDrawable;
    private int mode = MODE_PWD_HIDE;

    public PwdEditText(Context context) {
        super(context);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor runs init, which sizes the right drawable to its intrinsic bounds.
        init();
    }

    private void init() {
        if (mode == MODE_PWD_HIDE) {
            setSelected(false);
        } else {
            setSelected(true);
        }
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
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // The hit area is the band between the right total-padding edge and the view's right
            // edge; for example, with width 300 and total right padding 48, an X between 252 and
            // 300 counts.
            boolean isRightDrawableTouched = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < getWidth());
            if (isRightDrawableTouched) {
                if (mode == MODE_PWD_HIDE) {// 把密码展现出来 且更换右侧图标
                    mode = MODE_PWD_SHOW;
                    setSelected(true);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor at the end of the text after the input type changes.
                    setSelection(getText().toString().length());
                } else {// 把密码隐藏  且更换右侧图标
                    mode = MODE_PWD_HIDE;
                    setSelected(false);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setSelection(getText().toString().length());
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
