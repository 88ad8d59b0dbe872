/*
 * Reacts when the first toggle becomes checked: saves that state, locks the toggle and starts the
 * home button's frame animation.
 */
package com.app.sjwyx.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.widget.CompoundButton;

import com.app.sjwyx.R;
import com.app.sjwyx.util.ToastUtil;

class FirstToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BotHomeFrag fragment;

    FirstToggleCheckedListener(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.firstToggle.setChecked(true);
            ToastUtil.setFirstToggleState(this.fragment.activity, true);
            // Locked against unchecking; the chrome client unlocks and clears it when the network
            // is down.
            this.fragment.firstToggle.setClickable(false);
            // Must come before the cast below, which needs the animated drawable in order to start
            // it.
            this.fragment.homeButton.setImageResource(R.drawable.home_anim);
            ((AnimationDrawable) this.fragment.homeButton.getDrawable()).start();
        }
    }
}
