/*
 * Waits two seconds, then sends an empty what 2 to the chat handler, reached through the owning
 * callback's activity.
 */
package com.app.sjwyx.activity;

class DelayedMessageTask implements Runnable {
    final CustomerEifCallback parent;

    DelayedMessageTask(CustomerEifCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2 * 1000);
            parent.activity.chatHelper.sendEmptyMessage(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
