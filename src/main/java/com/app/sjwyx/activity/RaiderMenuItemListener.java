/*
 * Handles a pick in the category popup. Picking the category already shown just closes the popup.
 * Otherwise the title and typeId are updated from typeMap, paging restarts at page, the list is
 * refreshed with code 1, search mode is turned off, and the popup closes.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.sjwyx.adapter.RaiderAndNewsMenuAdapter;

class RaiderMenuItemListener implements AdapterView.OnItemClickListener {
    RaiderMenuItemListener(RaiderNewsActivity activity, TextView textView, RaiderAndNewsMenuAdapter adapter, PopupWindow popupWindow) {
        this.activity = activity;
        this.textView = textView;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    final RaiderNewsActivity activity;
    private final TextView textView;
    private final RaiderAndNewsMenuAdapter adapter;
    private final PopupWindow popupWindow;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares the title with menuTypes at the same position, so the adapter items and
        // menuTypes must stay in the same order.
        if (textView.getText().equals(activity.menuTypes.get(position))) {
            popupWindow.dismiss();
            return;
        }
        textView.setText(adapter.getItem(position).toString());
        activity.typeId = (String) activity.typeMap.get(activity.menuTypes.get(position));
        // 刷新界面
        activity.pageStart = activity.page;
        activity.refreshList(1, activity.page, activity.pageSize, activity.gameId, activity.contentType, activity.typeId);
        activity.isSearching = false;
        popupWindow.dismiss();
    }
}
