/*
 * Starts the search screen with the typed keyword and search type 0, then clears the box; with an
 * empty box it only shows a toast.
 */
package com.app.sjwyx.fragment;

import android.content.Intent;
import android.view.View;

import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.util.ToastUtil;

class GiftsSearchClickListener implements View.OnClickListener {
    final BotAllGiftsFrag fragment;

    GiftsSearchClickListener(BotAllGiftsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String searchText = fragment.searchEditText.getText().toString();
        if (!"".equals(searchText) && searchText != null) {
            Intent intent = new Intent(fragment.activity, SearchActivity.class);
            // The text is read again from the field, so it must be read before the field is
            // cleared below.
            intent.putExtra("searchText", fragment.searchEditText.getText().toString());
            intent.putExtra("searchType", 0);
            fragment.activity.startActivity(intent);
            fragment.searchEditText.setText("");
        } else {
            ToastUtil.show(fragment.activity, "请输入关键字");
        }
    }
}
