package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.taltevo.android.volley.framwork.toolbox.ImageLoader;

/**
 * Memory cache of decoded images, sized in bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Size in bytes, so maxSize is a byte count too. E.g. a 100x50 ARGB_8888 bitmap: 400 row
        // bytes x 50 = 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
