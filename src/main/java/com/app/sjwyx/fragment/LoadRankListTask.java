/*
 * Background job that fetches one page of ranked games for a category and posts the result to the
 * fragment's handler. A non-empty list goes out with the caller's successWhat as the code and the
 * list as obj. An empty list sends 38, and a null result or any network or parse failure sends 37.
 */
package com.app.sjwyx.fragment;

import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.api.ApiClient;

class LoadRankListTask implements Runnable {
    final BotRankGamesFragment fragment;
    private final int categoryId;
    private final int page;
    /**
     * Supplied by the caller, so one handler can route the results of different requests.
     */
    private final int successWhat;

    LoadRankListTask(BotRankGamesFragment fragment, int categoryId, int page, int successWhat) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.page = page;
        this.successWhat = successWhat;
    }

    @Override
    public void run() {
        Message message = fragment.messageHandler.obtainMessage();
        ApiClient apiClient = new ApiClient();
        try {
            List netgameList = apiClient.getNetgameList(categoryId, page);
            if (netgameList != null) {
                if (netgameList.size() > 0) {
                    message.what = successWhat;
                    message.obj = netgameList;
                } else if (netgameList.size() == 0) {
                    message.what = 38;
                }
            } else {
                message.what = 37;
            }
        } catch (ClientProtocolException clientProtocolException) {
            message.what = 37;
            clientProtocolException.printStackTrace();
        } catch (IOException ioException) {
            message.what = 37;
            ioException.printStackTrace();
        } catch (JSONException jsonException) {
            message.what = 37;
            jsonException.printStackTrace();
        }
        message.sendToTarget();
    }
}
