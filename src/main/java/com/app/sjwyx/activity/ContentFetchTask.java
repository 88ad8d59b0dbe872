/*
 * Fetches article info for a URL and reports the result to the article screen's handler. On
 * success the ShareInfo goes in obj with the caller's what code and isLoading is set. Any
 * protocol, I/O or JSON failure sends what = 1, which ContentHandler turns into the empty state.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.model.ShareInfo;
import com.app.sjwyx.api.ApiClient;

class ContentFetchTask implements Runnable {
    ContentFetchTask(RaiderNewsContentActivity activity, String url, int what) {
        this.activity = activity;
        this.url = url;
        this.what = what;
    }

    final RaiderNewsContentActivity activity;
    private final String url;
    private final int what;

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        // The message is obtained before the try, so the single sendToTarget at the end covers
        // both success and failure.
        Message message = activity.handler.obtainMessage();
        try {
            ShareInfo articleInfo = apiClient.getArticleInfo(url);
            message.obj = articleInfo;// 获取资源成功
            message.what = what;
            activity.isLoading = true;
        } catch (ClientProtocolException e) {
            message.what = 1;
            e.printStackTrace();
        } catch (IOException e) {
            message.what = 1;
            e.printStackTrace();
        } catch (JSONException e) {
            message.what = 1;
            e.printStackTrace();
        }
        message.sendToTarget();
    }
}
