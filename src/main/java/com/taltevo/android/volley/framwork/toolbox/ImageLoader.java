package com.taltevo.android.volley.framwork.toolbox;

import android.graphics.Bitmap;

import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;

import java.util.List;

/**
 * Loads images through a RequestQueue with a memory cache in front; the cache key ignores the
 * configured url parameters.
 */
public class ImageLoader {

    /**
     * Keys are built by getCacheKey, not the raw url.
     */
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /**
     * isImmediate is true for calls made inside get() and false for the later network result.
     */
    public interface ImageListener extends Response.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /**
     * The bitmap stays null until loaded. mRequest stays null on a cache hit, so cancelRequest
     * does nothing then.
     */
    public class ImageContainer {
        private Bitmap mBitmap;
        private final String mRequestUrl;
        private final ImageListener mListener;
        private ImageRequest mRequest;

        ImageContainer(Bitmap bitmap, String requestUrl, ImageListener listener) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
            mListener = listener;
        }

        public void cancelRequest() {
            if (mRequest != null) {
                mRequest.cancel();
            }
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getRequestUrl() {
            return mRequestUrl;
        }
    }

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;
    private List<String> mIgnoreCacheUrlParams;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mRequestQueue = queue;
        mCache = imageCache;
    }

    public void setIgnoreCacheUrlParams(List<String> ignoreCacheUrlParams) {
        mIgnoreCacheUrlParams = ignoreCacheUrlParams;
    }

    public String getCacheKey(String url, int maxWidth, int maxHeight) {
        String keyUrl = mIgnoreCacheUrlParams == null ? url : VolleyUtils.ignoreCacheUrlParams(url, mIgnoreCacheUrlParams);
        return "#W" + maxWidth + "#H" + maxHeight + keyUrl;
    }

    public boolean isCached(String requestUrl, int maxWidth, int maxHeight) {
        return mCache.getBitmap(getCacheKey(requestUrl, maxWidth, maxHeight)) != null;
    }

    /**
     * The image of the url from the memory cache only (no request is made), or null.
     */
    public Bitmap fromCacheOnly(String requestUrl) {
        // Finds only images loaded with no size limit (0x0); sized loads are stored under other
        // keys.
        return mCache.getBitmap(getCacheKey(requestUrl, 0, 0));
    }

    public ImageContainer get(String requestUrl, ImageListener listener) {
        return get(requestUrl, listener, 0, 0);
    }

    /**
     * Answers at once from the memory cache, otherwise queues an ImageRequest and answers the
     * listener when it ends.
     */
    public ImageContainer get(String requestUrl, final ImageListener listener, int maxWidth, int maxHeight) {
        final String cacheKey = getCacheKey(requestUrl, maxWidth, maxHeight);
        Bitmap cached = mCache.getBitmap(cacheKey);
        // Cache hit: the listener is called once, synchronously, and no request is queued.
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, requestUrl, listener);
            listener.onResponse(container, true);
            return container;
        }
        // Cache miss: the listener hears at once with a null bitmap, then again with isImmediate
        // false when the request ends. Each miss queues its own request.
        final ImageContainer container = new ImageContainer(null, requestUrl, listener);
        listener.onResponse(container, true);
        ImageRequest request = new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // The cache is filled before the listener hears.
                mCache.putBitmap(cacheKey, response);
                container.mBitmap = response;
                listener.onResponse(container, false);
            }
        }, maxWidth, maxHeight, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        });
        // Assigned after the immediate callback, so a cancelRequest made inside that callback
        // finds no request.
        container.mRequest = request;
        mRequestQueue.add(request);
        return container;
    }
}
