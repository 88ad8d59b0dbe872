/*
 * Callbacks a download reports to: pause, resume, waiting, progress with sizes and speed, finish
 * and error.
 */
package com.app.sjwyx.download;

public interface DownloadListener {

    public void onPause();

    public void onProgress(long completedSize, long totalSize, long speed);

    public void onFinish(String savePath);

    public void onResume();

    public void onError(String error);

    public void onWaiting();
}
