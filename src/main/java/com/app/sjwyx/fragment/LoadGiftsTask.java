/*
 * Background job that fetches one page of gifts for a category, stores it on the fragment and
 * posts it to the fragment's loader handler. The resultType passed in becomes the what code, so
 * the handler can tell apart the requests that started it. Every network, parse or date failure
 * sends 4 instead.
 */
package com.app.sjwyx.fragment;

import android.os.Message;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

import com.app.sjwyx.api.ApiClient;

class LoadGiftsTask implements Runnable {
    final BotAllGiftsFrag fragment;
    private final int categoryId;
    private final int page;
    private final int resultType;

    LoadGiftsTask(BotAllGiftsFrag fragment, int categoryId, int page, int resultType) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.page = page;
        this.resultType = resultType;
    }

    @Override
    public void run() {
        ApiClient apiClient = new ApiClient();
        Message message = fragment.dataLoader.obtainMessage();
        try {
            // Stored on the fragment before sending, so the list is reachable both there and in
            // message.obj.
            fragment.extraGifts = apiClient.getGiftList(categoryId, page);
            message.obj = fragment.extraGifts;
            // Only 1, 2 and 3 are mapped; any other resultType leaves what unchanged while obj
            // still holds the list.
            switch (resultType) {
                case 1:
                    message.what = 1;
                    break;
                case 2:
                    message.what = 2;
                    break;
                case 3:
                    message.what = 3;
                    break;
            }

        } catch (ClientProtocolException clientProtocolException) {
            message.what = 4;
            clientProtocolException.printStackTrace();
        } catch (IOException ioException) {
            message.what = 4;
            ioException.printStackTrace();
        } catch (JSONException jsonException) {
            message.what = 4;
            jsonException.printStackTrace();
        } catch (ParseException parseException) {
            message.what = 4;
            parseException.printStackTrace();
        }
        message.sendToTarget();
    }
}
