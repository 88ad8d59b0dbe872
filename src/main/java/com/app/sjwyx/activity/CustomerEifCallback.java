/*
 * On a pull-to-refresh, hands a DelayedMessageTask to the shared thread pool, so its two-second
 * wait runs off the UI thread.
 */
package com.app.sjwyx.activity;

import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.view.RefreshListener;

class CustomerEifCallback implements RefreshListener {

    final CustomerEifActivity activity;

    CustomerEifCallback(CustomerEifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ThreadPoolHolder.getExecutor()
            .submit(new DelayedMessageTask(this));
    }
}
