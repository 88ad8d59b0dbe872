/*
 * Sends a login request on a worker thread and, if it succeeds and the caller asked for it, posts
 * message code 26 to the main activity's startupChecker handler. Parse, IO and JSON failures are
 * only printed, so the handler gets no message on failure.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.os.Message;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.api.ApiClient;

class GameCheckTask implements Runnable {
    final MainFragActivity activity;
    private final Context context;
    private final UserInfo request;
    private final boolean notifyOnSuccess;

    GameCheckTask(final MainFragActivity activity, final Context context, final UserInfo request, final boolean notifyOnSuccess) {
        this.activity = activity;
        this.context = context;
        this.request = request;
        this.notifyOnSuccess = notifyOnSuccess;
    }

    @Override
    public void run() {
        final ApiClient client = new ApiClient();
        final Message message = this.activity.startupChecker.obtainMessage();
        try {
            // The login is evaluated first, so it is always sent even when notifyOnSuccess is
            // false; only the message depends on the flag.
            if (client.login(this.context, this.request).isSuccess() && this.notifyOnSuccess) {
                message.what = 26;
                message.sendToTarget();
            }
        }
        catch (ParseException e2) {
            e2.printStackTrace();
        }
        catch (IOException e3) {
            e3.printStackTrace();
        }
        catch (JSONException e4) {
            e4.printStackTrace();
        }
        // Reached after success, after a failed login and after each caught exception alike, so
        // the flag is cleared on all of those paths.
        this.activity.startupChecked = false;
    }
}
