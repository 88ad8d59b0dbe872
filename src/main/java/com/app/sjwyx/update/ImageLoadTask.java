/*
 * Runs one image download on ImageLoader2's worker pool, choosing the scaled or unscaled fetch. It
 * posts the bitmap, or null on failure, to the handler that applies it to the view.
 */
package com.app.sjwyx.update;

import android.os.Handler;
import android.os.Message;

class ImageLoadTask implements Runnable{
    
    final ImageLoader2 loader;
    private final boolean withScale;
    private final String url;
    private final int width;
    private final int height;
    private final Handler handler;
    
    ImageLoadTask(ImageLoader2 loader, boolean scaled, String url, int width, int height, Handler handler){
        this.loader = loader;
        this.withScale = scaled;
        this.url = url;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }
    
    public void run() {

        // Both download methods return null on failure, so the message is always sent and the
        // handler falls back to the placeholder.
        Message msg = Message.obtain(); 
        if(withScale){
            msg.obj = loader.downloadScaled(url, width, height);
        }
        else{
            msg.obj = loader.downloadBitmap(url);
        }
        handler.sendMessage(msg);
    }
    
    

}
