/*
 * Delivers a finished image download to its ImageView on the thread that created the handler, and
 * drops results that are no longer wanted. ImageLoader2.load builds one handler per request.
 */
package com.app.sjwyx.update;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler{
    
    final ImageLoader2 loader;
    private final ImageView imageView;
    private final String url;
    
    ImageHandler(ImageLoader2 loader, ImageView imageView, String url){
        super();
        this.loader = loader;
        this.imageView = imageView;
        this.url = url;
    }
    
    public void handleMessage(Message msg){
        // viewUrls holds the latest URL asked for this view. If display was called again with
        // another URL, this older result is ignored so it cannot overwrite the newer image.
        String t = (String) loader.viewUrls.get(imageView);
        if(t== null || !t.equals(url)) 
            return;
        if (msg.obj != null) {
            imageView.setImageBitmap((Bitmap) msg.obj);
        } else {
            imageView.setImageBitmap(loader.placeholderBitmap);
        }
    }

}
