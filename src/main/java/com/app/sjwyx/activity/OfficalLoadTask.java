/*
 * Claims a gift through ApiClient for the given data and posts the outcome to a WebHomeHandler.
 * Status "1" maps to what 11, status "0" to 12, and a null result to 13. A protocol, I/O or JSON
 * failure also sends 12.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.handler.WebHomeHandler;

class OfficalLoadTask implements Runnable {
    OfficalLoadTask(OfficalWebActivity activity, WebHomeHandler handler, String data) {
        this.activity = activity;
        this.handler = handler;
        this.data = data;
    }

    final OfficalWebActivity activity;
    private final WebHomeHandler handler;
    private final String data;

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = handler.obtainMessage();
        try {
            ContactInfo info = apiClient.claimGift(activity, data);
            // A non-null info with any other status keeps the obtained message's default what of
            // 0, but info is still attached as obj.
            if (info != null) {
                if ("1".equals(info.getStatus())) {
                    message.what = 11;
                } else if ("0".equals(info.getStatus())) {
                    message.what = 12;
                }
                message.obj = info;
            } else {
                message.what = 13;
            }
        } catch (ClientProtocolException e) {
            message.what = 12;
            e.printStackTrace();
        } catch (IOException e) {
            message.what = 12;
            e.printStackTrace();
        } catch (JSONException e) {
            message.what = 12;
            e.printStackTrace();
        }
        // Exactly one message is sent on every path, so the handler hears back once per request.
        message.sendToTarget();
    }
}
