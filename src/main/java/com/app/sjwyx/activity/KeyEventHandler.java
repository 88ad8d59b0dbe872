/*
 * Contract for handling a key event together with a BotHomeFrag; implementations return a boolean.
 */
package com.app.sjwyx.activity;

import android.view.KeyEvent;

import com.app.sjwyx.fragment.BotHomeFrag;

public interface KeyEventHandler {

    public boolean onKeyEvent(int keyCode, KeyEvent event, BotHomeFrag fragment);

}
