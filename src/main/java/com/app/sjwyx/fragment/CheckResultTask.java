/*
 * Background job that claims a gift by code through the API and reports the outcome to a handler
 * as a message. The what code is 8 or 9 depending on the returned status, 10 when nothing comes
 * back, and 9 on any network or parse failure.
 */
package com.app.sjwyx.fragment;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.handler.WebHomeHandler;
import com.app.sjwyx.model.ContactInfo;

class CheckResultTask implements Runnable {
    final BotHomeFrag fragment;
    private final WebHomeHandler handler;
    private final String code;

    CheckResultTask(BotHomeFrag fragment, WebHomeHandler handler, String code) {
        this.fragment = fragment;
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = this.handler.obtainMessage();
        try {
            ContactInfo contactInfo = apiClient.claimGift(this.fragment.activity, this.code);
            if (contactInfo != null) {
                if ("1".equals(contactInfo.getStatus())) {
                    message.what = 8;
                } else if ("0".equals(contactInfo.getStatus())) {
                    message.what = 9;
                }
                message.obj = contactInfo;
            } else {
                message.what = 10;
            }
        } catch (ClientProtocolException e) {
            message.what = 9;
            e.printStackTrace();
        } catch (IOException e2) {
            message.what = 9;
            e2.printStackTrace();
        } catch (JSONException e3) {
            message.what = 9;
            e3.printStackTrace();
        }
        // Sent after every caught outcome, so the handler hears back once per run.
        message.sendToTarget();
    }
}
