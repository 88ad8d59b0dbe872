/*
 * Background job that scans the installed apps, keeps the raw result on the fragment, and posts
 * the de-duplicated list to the fragment's handler with code 1002.
 */
package com.app.sjwyx.fragment;

import android.content.Context;
import android.os.Message;

class LoadMyGameListTask implements Runnable {
    final MineMyGameFrag fragment;
    private final Context context;

    LoadMyGameListTask(MineMyGameFrag fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        fragment.pendingGames = fragment.scanInstalledApps(context);
        Message message = fragment.messageHandler.obtainMessage();
        message.what = 1002;
        message.obj = fragment.removeDuplicates(fragment.pendingGames);
        message.sendToTarget();
    }
}
