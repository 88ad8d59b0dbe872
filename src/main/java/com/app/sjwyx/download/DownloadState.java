/*
 * States a download task can be in; the names are stored as text.
 */
package com.app.sjwyx.download;

public enum DownloadState {
    INITIALIZE, DOWNLOADING, FAILED, FINISHED,PAUSE,Stop
}
