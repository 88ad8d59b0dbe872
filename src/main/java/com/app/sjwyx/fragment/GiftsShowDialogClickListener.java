/*
 * Click handler that sets the fragment's search watcher as the recognizer dialog's listener before
 * showing it, so the dialog reports to that watcher.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class GiftsShowDialogClickListener implements View.OnClickListener {
    final BotAllGiftsFrag fragment;

    GiftsShowDialogClickListener(BotAllGiftsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.recognizerDialog.setListener(fragment.searchWatcher);
        fragment.recognizerDialog.show();
    }
}
