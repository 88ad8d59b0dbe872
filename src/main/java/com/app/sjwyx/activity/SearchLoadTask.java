/*
 * Runs one search page request off the UI thread and reports to one of two handlers chosen by the
 * activity's searchType: gift results go to dataLoader and game results to dataManager. Both
 * messages are obtained up front, and searchType is read twice, once to pick the request and once
 * to pick which message is sent.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

//搜索模块后台加载任务
class SearchLoadTask implements Runnable {
    /**
     * The page number, page size and keyword are passed unchanged to the search call.
     */
    private final int page;
    private final int pageSize;
    private final String keyword;
    /**
     * The request kind; 27, 28 and 29 are echoed back as the message's what on a non-empty result.
     */
    private final int type;

    SearchLoadTask(SearchActivity host, int page, int pageSize, String keyword, int type) {
        activity = host;
        this.page = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.type = type;
    }

    final SearchActivity activity;
    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message finalMessage = activity.dataLoader.obtainMessage();
        Message listMessage = activity.dataManager.obtainMessage();
        try {
            // searchType 0 searches gifts and 1 searches games; any other value makes no request
            // and sends nothing.
            switch (activity.searchType) {
                case 0:
                    List newList = apiClient.searchGiftList(page, pageSize, keyword);
                    // 成功刷新数据，发送到UI线程更新显示
                    if (newList != null && newList.size() > 0) {
                        finalMessage.obj = newList;
                        // Only types 27, 28 and 29 are copied into what; any other type leaves
                        // what unset while obj still holds the list.
                        switch (type) {
                            case 27:
                            case 28:
                            case 29:
                                finalMessage.what = type;
                                break;
                        }
                    } else {
                        // A null or empty list is reported as what 31, with no obj.
                        finalMessage.what = 31;
                    }
                    break;

                case 1:
                    List list = null;
                    // Games are requested only when searchGameType is 0; for other values the list
                    // stays null and the result is reported as empty, what 31.
                    if (activity.searchGameType == 0) {
                        list = apiClient.searchNetgames(page, pageSize, keyword);
                    }
                    // 成功刷新数据，发送到UI线程更新显示
                    if (list != null && list.size() > 0) {
                        listMessage.obj = list;
                        switch (type) {
                            case 27:
                            case 28:
                            case 29:
                                listMessage.what = type;
                                break;
                        }
                    } else {
                        listMessage.what = 31;
                    }
                    break;
            }

        } catch (ClientProtocolException e) {
            // Errors set what 30 on both messages, because which one is sent is decided only
            // afterwards.
            listMessage.what = finalMessage.what = 30;
            e.printStackTrace();
        } catch (IOException e) {
            listMessage.what = finalMessage.what = 30;
            e.printStackTrace();
        } catch (JSONException e) {
            listMessage.what = finalMessage.what = 30;
            e.printStackTrace();
        } catch (ParseException e) {
            listMessage.what = finalMessage.what = 30;
            e.printStackTrace();
        }
        switch (activity.searchType) {
            case 0:
                finalMessage.sendToTarget();
                break;

            case 1:
                listMessage.sendToTarget();
                break;
        }
    }
}
