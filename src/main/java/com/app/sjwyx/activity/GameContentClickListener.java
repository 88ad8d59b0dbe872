/*
 * Handles the back, share and download buttons on the game detail screen. Back only finishes the
 * activity, while share and download read the GameDetail passed to the two-argument constructor.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.sjwyx.R;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ApkInstaller;

/**
 * 游戏详情页点击监听器
 *
 */
class GameContentClickListener implements OnClickListener {
    final GameContentActivity activity;
    /**
     * The one-argument constructor leaves this null, so that form suits only the back button.
     */
    private GameDetail game;

    public GameContentClickListener(GameContentActivity parent){
        this.activity = parent;
    }

    public GameContentClickListener(GameContentActivity parent, GameDetail game) {
        this.activity = parent;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ondetail_back:
                activity.finish();
                activity.overridePendingTransition(0, R.anim.push_center_out);
                break;
            case R.id.share_button:
                // The siteUrl extra is filled from getRating(), and name from the game name.
                Intent intent = new Intent(activity, OfficalWebActivity.class);
                intent.putExtra("name", game.getGameName());
                intent.putExtra("siteUrl", game.getRating());
                activity.startActivity(intent);
                break;
            case R.id.download_button:
                String downloadUrl = game.getDownUrl();
                String iconUrl = game.getIconUrl();
                // The download is given the game's download URL and icon URL, both passed straight
                // to ApkInstaller.
                ApkInstaller.startDownload(activity, downloadUrl, iconUrl);
                break;
            default:
                break;
        }
    }

}
