/*
 * Loads images from URLs into ImageViews. display checks a soft-reference cache, shows the
 * placeholder on a miss and hands the fetch to a five-thread pool through ImageLoadTask;
 * ImageHandler then applies the result on the caller's thread. viewUrls remembers the last URL
 * requested for each view, so late results for a reused view are dropped. The enum's single
 * INSTANCE holds all of this shared state.
 */
package com.app.sjwyx.update;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ImageLoader2 {
    
    INSTANCE;
    /**
     * Weak keys let an ImageView that is otherwise unreachable drop out of the map.
     */
    Map viewUrls = Collections.synchronizedMap(new WeakHashMap());
    /**
     * Values are SoftReferences, so the garbage collector may clear bitmaps under memory pressure;
     * getCached then reports a miss.
     */
    private final Map cache = Collections.synchronizedMap(new HashMap());
    
    private final ExecutorService executor = Executors.newFixedThreadPool(5);
    Bitmap placeholderBitmap;
    
    final Bitmap downloadScaled(String url, int width, int height){
        Bitmap bitmap = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            InputStream stream = (InputStream) conn.getContent();
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            if (bitmap != null) {
                // Passing true selects filtered resizing to exactly width by height.
                bitmap = Bitmap.createScaledBitmap(bitmap, width,
                        height, true);
            }
            // The key is the URL alone, so a later request for the same URL at another size gets
            // the bitmap stored first. A failed decode stores a reference to null, which getCached
            // treats as a miss.
            cache.put(url, new SoftReference(bitmap));
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    final Bitmap downloadBitmap(String url) { 
        try {  
            URL aURL = new URL(url);  
            URLConnection conn = aURL.openConnection();  
            InputStream stream = (InputStream) conn.getContent();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            cache.put(url, new SoftReference(bitmap));
            return bitmap;
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
        return null; 
    }
    
    /**
     * Returns null when the URL was never stored, when its bitmap was cleared, or when the
     * download produced none.
     */
    public Bitmap getCached(String url){
        if(cache.containsKey(url))
            return ((SoftReference<Bitmap>)cache.get(url)).get();
        else
            return null;
    }
    
    public void display(String url, ImageView imageView, int width, int height){
        // The URL is recorded before any lookup, so any request still in flight for this view is
        // discarded when it returns.
        viewUrls.put(imageView, url);
        Bitmap bitmap = getCached(url);
        if(bitmap != null){
            imageView.setImageBitmap(bitmap);
        }
        else{
            imageView.setImageBitmap(placeholderBitmap);
            // A miss always loads the scaled variant, sized to width by height.
            load(url, imageView, width, height, true);
        }
    }
    
    @SuppressLint("HandlerLeak")
    public void load(String url, ImageView imageView, int width, int height, boolean scaled){
        // The handler is created here, so results are delivered on the thread that calls load, and
        // that thread must have a Looper.
        Handler loadHandler = new ImageHandler(this, imageView, url);
        
        executor.submit(new ImageLoadTask(this, scaled, url, width, height, loadHandler));
    }
    

}
