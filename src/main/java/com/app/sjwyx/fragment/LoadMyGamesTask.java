/*
 * Background job that loads one page of the user's games from the API and reports to the
 * fragment's handler. A non-empty result marks the first load as done and saves the current time
 * as the update time before sending 999. Failures send 1001.
 */
package com.app.sjwyx.fragment;

import android.content.Context;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.api.ApiClient;

class LoadMyGamesTask implements Runnable {
    final MineMyGameFrag fragment;
    private final Context context;
    private final int page;

    LoadMyGamesTask(MineMyGameFrag fragment, Context context, int page) {
        this.fragment = fragment;
        this.context = context;
        this.page = page;
    }

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = fragment.messageHandler.obtainMessage();
        try {
            // The list is only checked for size here; it is not put into the message.
            List loadNetgames = apiClient.loadNetgames(context, page);
            // A null or empty list leaves what as obtained, and no state is saved.
            if (loadNetgames != null && loadNetgames.size() > 0) {
                fragment.networkState.setFirstTime(false);
                fragment.permissionState.setAllUpdateTime(fragment.activity, System.currentTimeMillis());
                message.what = 999;
            }
        } catch (ClientProtocolException cpe) {
            message.what = 1001;
            cpe.printStackTrace();
        } catch (IOException ioe) {
            message.what = 1001;
            ioe.printStackTrace();
        } catch (JSONException je) {
            message.what = 1001;
            je.printStackTrace();
        }
        message.sendToTarget();
    }
}
