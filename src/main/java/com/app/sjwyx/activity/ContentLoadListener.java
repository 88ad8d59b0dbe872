/*
 * Retry click handler that asks the article screen to load its current articleId again, passing 0
 * as the first argument.
 */
package com.app.sjwyx.activity;

import android.view.View;

class ContentLoadListener implements View.OnClickListener {
    ContentLoadListener(RaiderNewsContentActivity activity) {
        this.activity = activity;
    }

    final RaiderNewsContentActivity activity;

    @Override
    public void onClick(View v) {
        // 再次点击，重新加载
        activity.loadArticle(0, activity.articleId);
    }

}
