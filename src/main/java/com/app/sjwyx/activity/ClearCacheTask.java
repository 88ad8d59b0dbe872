/*
 * Runnable that passes the directory named by StoragePaths.externalRootDir to the owning screen's
 * deleteRecursive, on whichever thread runs it.
 */
package com.app.sjwyx.activity;

import java.io.File;

import com.app.sjwyx.update.StoragePaths;

class ClearCacheTask implements Runnable {
    ClearCacheTask(MoreActivity activity) {
        this.activity = activity;
    }

    final MoreActivity activity;

    @Override
    public void run() {
        File dir = new File(StoragePaths.externalRootDir);
        activity.deleteRecursive(dir);
    }
}
