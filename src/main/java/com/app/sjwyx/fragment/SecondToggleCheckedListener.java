/*
 * Reacts when the second toggle becomes checked: saves the state, locks the toggle and starts the
 * refresh button's frame animation.
 */
package com.app.sjwyx.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.widget.CompoundButton;

import com.app.sjwyx.R;
import com.app.sjwyx.util.ToastUtil;

class SecondToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BotHomeFrag fragment;

    SecondToggleCheckedListener(BotHomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.secondToggle.setChecked(true);
            ToastUtil.setSecondToggleState(this.fragment.activity, true);
            // Locked against unchecking; the chrome client unlocks and clears it when the network
            // is down.
            this.fragment.secondToggle.setClickable(false);
            // Must come before the cast below, which needs the animated drawable in order to start
            // it.
            this.fragment.refreshButton.setImageResource(R.drawable.refresh_anim);
            ((AnimationDrawable) this.fragment.refreshButton.getDrawable()).start();
        }
    }
}
