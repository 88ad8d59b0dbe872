package com.app.sjwyx.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.app.sjwyx.model.GameDetail;

class GameImageLoadTask implements Runnable {
    final GameContentActivity activity;
    private final GameDetail game;
    GameImageLoadTask(GameContentActivity host, GameDetail game) {
        this.activity = host;
        this.game = game;
    }
    @Override
    public void run() {
        Message msg = activity.presenter.obtainMessage();
        // The bitmap list is rebuilt from the intro image URLs on each run. Null bitmaps are skipped,
        // so the list can be shorter than the URL list.
        game.getIntroImages().clear();
        for (int i = 0; i < game.getIntroImageUrls().size(); i++) {
            Bitmap bm = activity.downloadBitmap((String) game.getIntroImageUrls().get(i));
            if (bm != null) {
                game.getIntroImages().add(bm);
            }
        }
        // Code 42 is sent even when no image loaded.
        msg.what = 42;
        msg.obj = game;
        activity.presenter.sendMessage(msg);
    }
}
