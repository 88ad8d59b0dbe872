/*
 * Loads the gift package details for the activity's prodId off the UI thread and posts them to the
 * presenter handler.
 */
package com.app.sjwyx.activity;

import android.os.Message;

import com.app.sjwyx.api.ApiClient;
import com.app.sjwyx.model.EventInfo;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 礼包详情
 *
 */
class GiftLoadTask implements Runnable{
    final GiftContentActivity activity;

    GiftLoadTask(GiftContentActivity host) {
        this.activity = host;
    }
    @Override
    public void run() {
    	ApiClient apiClient = new ApiClient();
        Message msg = activity.presenter.obtainMessage();
        EventInfo event = null;
        try {
            event = apiClient.getGiftInfo(activity.prodId);
            // what 1 is set whenever the call returns, so obj is null if getGiftInfo returns null.
            msg.what = 1;
            msg.obj = event;
        } catch (ClientProtocolException e) {
            // Each caught exception prints its trace and is reported as what 4, with no obj.
            msg.what = 4;
            e.printStackTrace();
        } catch (IOException e) {
            msg.what = 4;
            e.printStackTrace();
        } catch (JSONException e) {
            msg.what = 4;
            e.printStackTrace();
        } catch (ParseException e) {
            msg.what = 4;
            e.printStackTrace();
        }
        msg.sendToTarget();
    }
}
