/*
 * Claims a gift on a worker thread and reports the outcome to GiftContentHandler as exactly one
 * message. A returned result is attached as obj, with the code chosen by its status; no result
 * gives code 41, and a caught protocol, IO or JSON failure gives code 15.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.EventInfo;
import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.handler.GiftContentHandler;

class GiftRequestTask implements Runnable {
    final GiftContentActivity activity;
    private final GiftContentHandler handler;
    private final EventInfo request;

    GiftRequestTask(final GiftContentActivity activity, final GiftContentHandler handler, final EventInfo request) {
        this.activity = activity;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void run() {
        final ApiClient client = new ApiClient();
        Message message = this.handler.obtainMessage();

        try {
            // Only the product id from the request is sent, and the activity serves as the
            // context.
            ContactInfo contactInfo = client.claimGift(this.activity, this.request.getProdId());

            if (contactInfo != null) {
                // Only the exact strings "1" and "0" pick a code; any other status leaves what at 0
                // but still attaches the result.
                if ("1".equals(contactInfo.getStatus())) {
                    message.what = 14;
                } else if ("0".equals(contactInfo.getStatus())) {
                    message.what = 15;
                }
                message.obj = contactInfo;
            } else {
                // A null result gets its own code, so the handler can tell it apart from the
                // failure code used below.
                message.what = 41;
            }
        } catch (ClientProtocolException e) {
            // Failures share code 15 with a status "0" result; the handler can tell them apart
            // only because obj stays null here.
            message.what = 15;
            e.printStackTrace();
        } catch (IOException e) {
            message.what = 15;
            e.printStackTrace();
        } catch (JSONException e) {
            message.what = 15;
            e.printStackTrace();
        }

        // Also reached after a caught exception, in which case what is 15 and obj is null.
        message.sendToTarget();
    }
}
