/*
 * Runs a filtered article query for the screen and posts the result to its newsLoader handler. A
 * non-empty list goes out with the caller's code and turns on search mode. An empty list sends 7
 * with no list, and request or parse errors send 4.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.api.ApiClient;

class RaiderLoadTask implements Runnable {
    RaiderLoadTask(RaiderNewsActivity activity, int typeId, int pageIndex, int sortId, String key, String value, String extra, int what) {
        this.activity = activity;
        this.typeId = typeId;
        this.pageIndex = pageIndex;
        this.sortId = sortId;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.whatCode = what;
    }

    final RaiderNewsActivity activity;
    private final int typeId;
    private final int pageIndex;
    private final int sortId;
    private final String key;
    private final String value;
    private final String extra;
    private final int whatCode;

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = activity.newsLoader.obtainMessage();
        try {
            List<?> list = apiClient.getArticlesFiltered(typeId,
                    pageIndex, sortId, key, value, extra);
            if (list != null && list.size() > 0) {
                message.obj = list;
                message.what = whatCode;
                // With isSearching set, RaiderRefreshListener pages through search results instead
                // of the category list.
                activity.isSearching = true;
            } else if (list != null && list.size() == 0) {
                // 没有搜索结果
                message.what = 7;
            }
        } catch (ClientProtocolException e) {
            message.what = 4;
            e.printStackTrace();
        } catch (IOException e) {
            message.what = 4;
            e.printStackTrace();
        } catch (JSONException e) {
            message.what = 4;
            e.printStackTrace();
        }
        // Sent on every path; a null list matches neither branch, so what stays at 0 and obj is
        // unset.
        message.sendToTarget();
    }
}
