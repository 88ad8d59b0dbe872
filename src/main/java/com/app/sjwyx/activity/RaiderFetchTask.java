/*
 * Loads one page of articles for a category, keyword and sort and posts it to the screen's
 * newsLoader handler. On the first non-empty load it also builds the screen's category map from
 * the first item's class list and adds 全部 mapped to "0". A non-empty list goes out with the
 * caller's code. An empty or null result sends the caller's code if that code is 1, and 7
 * otherwise. Request or parse errors send 4.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.model.AddressInfo;
import com.app.sjwyx.api.ApiClient;

class RaiderFetchTask implements Runnable {
    RaiderFetchTask(RaiderNewsActivity activity, int typeId, int pageIndex, String keyword, int sortType, String param, int what) {
        this.activity = activity;
        this.typeId = typeId;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        this.sortType = sortType;
        this.param = param;
        this.whatCode = what;
    }

    final RaiderNewsActivity activity;
    private final int typeId;
    private final int pageIndex;
    private final String keyword;
    private final int sortType;
    private final String param;
    private final int whatCode;// 消息码

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = activity.newsLoader.obtainMessage();
        try {
            List<AddressInfo> list = apiClient.getArticles(typeId, pageIndex, keyword, sortType, param);
            if (list != null && list.size() > 0) {
                message.obj = list;
                // 获取类型列表
                if (activity.isFirstLoad) {
                    String typeStr = list.get(0).getClassList();
                    activity.isFirstLoad = false;
                    // 解析类型列表
                    String[] strings = typeStr.split(",");
                    activity.typeMap = activity.parseTypeMap(strings);
                    // 加入全部类型
                    activity.typeMap.put("全部", "0");
                }
                // 消息码
                message.what = whatCode;
            } else {
                // An empty first page ends the loading with an empty list; a later one says there is no more.
                message.obj = list;
                message.what = whatCode == 1 ? whatCode : 7;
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
        message.sendToTarget();
    }
}
