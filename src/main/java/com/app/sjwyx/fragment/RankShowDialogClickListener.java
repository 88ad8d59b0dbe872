/*
 * Click handler that sets the fragment's recognizer listener on its voice dialog before showing
 * it, so that listener receives the dialog's callbacks.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class RankShowDialogClickListener implements View.OnClickListener {
    final BotRankGamesFragment fragment;

    RankShowDialogClickListener(BotRankGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.voiceDialog.setListener(fragment.recognizerListener);
        fragment.voiceDialog.show();
    }
}
