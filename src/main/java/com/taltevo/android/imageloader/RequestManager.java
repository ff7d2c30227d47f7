/*
 * Lazily builds one process-wide image pipeline (a disk cache under the external cache dir, a
 * started request queue over it, a memory bitmap cache, and an ImageLoader over both) and exposes
 * it through static helpers. Every public helper goes through getImageLoader first, so the first
 * caller pays the setup cost and later calls reuse the same static objects. A preference listener
 * keeps the loader's list of URL parameters to ignore in cache keys in step with the stored system
 * info. When setup cannot happen, the helpers do nothing or return null.
 */
package com.taltevo.android.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.toolbox.BasicNetwork;
import com.taltevo.android.volley.framwork.toolbox.DiskBasedCache;
import com.taltevo.android.volley.framwork.toolbox.HurlStack;
import com.taltevo.android.volley.framwork.toolbox.ImageLoader;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;
import com.taltevo.rest.user.SystemInfoResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class that is used to provide references to initialized RequestQueue(s) and ImageLoader(s)
 * 
 */
public class RequestManager {

	private static final String TAG = RequestManager.class.getSimpleName();

	private static RequestQueue sRequestQueue;
	private static ImageLoader sImageLoader;
	private static BitmapLruCache sBitmapLruCache;

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, the byte budget handed to DiskBasedCache.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;  //图片磁盘缓存空间 50兆
    /**
     * Evaluated once at class load from the app's per-process heap class in megabytes, of which a
     * third goes to bitmaps; for example, a memory class of 192 gives 192 × 1048576 / 3 =
     * 67,108,864 bytes (64 MB).
     */
    private static final int MEM_CACHE_SIZE = ((ActivityManager)TaltevoApp.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 3; //图片内存缓存空间
	/**
	 * Null until the first initIgnoreUrlCacheKeyParameters run; after that it is never null, at
	 * worst an empty list.
	 */
	private static List<String> sIgnoreUrlCacheKeyParameters = null;

	/**
	 * Synchronized so that concurrent first callers build the queue and caches only once.
	 */
	public synchronized static ImageLoader getImageLoader() {
        
        if (sImageLoader == null) {
            try {
            	File file = TaltevoApp.getContext().getExternalCacheDir();
            	// Without an external cache directory there is no disk cache: sImageLoader stays
            	// null, no listener is registered, and the next call tries again.
            	if (file == null) {
            		ELog.w(TAG, "getImageLoader can't create cache file!");
            		return null;
            	} else {
            		file = new File(file, "image");
            	}
                
            	ELog.d(TAG, "########## img-request-disk-cache = " + file.getPath());
            	ELog.d(TAG, "########## mem-cache-size = " + MEM_CACHE_SIZE / (1024 * 1024));
                // A plain file sitting at the image path would block mkdirs, so it is removed
                // first.
                if (!file.isDirectory()) {
                	file.delete();
                }
                file.mkdirs();

                Cache cache = new DiskBasedCache(file, DISK_CACHE_SIZE);
                sRequestQueue = new RequestQueue(cache, new BasicNetwork(new HurlStack()));

                // The queue is started before the loader is built on it, so requests handed to it
                // get dispatched.
                sRequestQueue.start();
                sBitmapLruCache = new BitmapLruCache(MEM_CACHE_SIZE);
                sImageLoader = new ImageLoader(sRequestQueue, sBitmapLruCache);

            } catch (Exception ex) {
                // Failures are only printed: sImageLoader stays null, but the listener below is
                // still registered and the parameter list is still loaded.
                ex.printStackTrace();
            }
            // Runs after the loader exists so that the freshly read list is also pushed into it.
            initIgnoreUrlCacheKeyParameters();
            LocalPreferences.getPref(TaltevoApp.getContext()).registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }

        return sImageLoader;
    }

    /**
     * Reloads the ignore list on a change to any key, not only the system-info entry.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            initIgnoreUrlCacheKeyParameters();
        }
    };

	/**
	 * Falls back to an empty list when there is no stored system info, no cache config or no
	 * parameter list, so the loader and VolleyUtils always receive a non-null list.
	 */
	private static void initIgnoreUrlCacheKeyParameters() {
		SystemInfoResponse systemInfoResponse = LocalPreferences.getUserSystemInfo(TaltevoApp.getContext());
		if (systemInfoResponse != null && systemInfoResponse.getContentCacheConfig() != null) {
			sIgnoreUrlCacheKeyParameters = systemInfoResponse.getContentCacheConfig().getIgnoreParameters();
			if (sIgnoreUrlCacheKeyParameters == null) {
				sIgnoreUrlCacheKeyParameters = new ArrayList<>();
			}
		} else {
			sIgnoreUrlCacheKeyParameters = new ArrayList<>();
		}
		if (sImageLoader != null) {
			sImageLoader.setIgnoreCacheUrlParams(sIgnoreUrlCacheKeyParameters);
		}
	}

	/**
	 * Does nothing before the queue exists; otherwise it cancels every queued request carrying
	 * this tag.
	 */
	public static void cancelAll(Object tag) {
		if (sRequestQueue == null) {
			return;
		}
		sRequestQueue.cancelAll(tag);
	}
    
    public static void clearCache() {
    	if (sBitmapLruCache != null) {
            // Evicts every bitmap from the memory cache only; the disk cache keeps its entries.
            sBitmapLruCache.trimToSize(0);
    	}
    }
    
    /**
     * Shortest overload: no background colour, and the grey placeholder serves as both the default
     * and the error image.
     */
    public static void applyPortrait(final NetworkImageView imgView, String imgUrl) {
    	applyPortrait(imgView, 0, R.drawable.bg_default_grey, imgUrl);
    }

	public static void applyPortrait(final NetworkImageView imgView, int defaultImageResId, String imgUrl) {
		applyPortrait(imgView, 0, defaultImageResId, imgUrl);
	}

	public static void applyPortrait(final NetworkImageView imgView, int bgColor, int defaultImageResId, String imgUrl) {
		applyPortrait(imgView, bgColor, defaultImageResId, defaultImageResId, imgUrl);
	}
    
    /**
     * bgColor is a colour resource id resolved through ContextCompat, not a raw colour, and 0
     * clears any background. The background is applied even when the loader is unavailable, in
     * which case the image itself is left untouched.
     */
    public static void applyPortrait(final NetworkImageView imgView, int bgColor, int defaultImageResId, int errorImageResId, String imgUrl) {
    	if (imgView == null) {
    		return;
    	}

    	if (bgColor != 0) {
    		imgView.setBackgroundColor(ContextCompat.getColor(imgView.getContext(), bgColor));
    	} else {
    		imgView.setBackgroundDrawable(null);
    	}

        ImageLoader imageLoader = RequestManager.getImageLoader();
        if (imageLoader == null) {
        	return;
        }

        imgView.setDefaultImageResId(defaultImageResId);
        imgView.setErrorImageResId(errorImageResId);
        imgView.setImageUrl(imgUrl, imageLoader);
    }

    

    
    /**
     * 缓存一张图片
     * 
     * @param imgUrl
     */
    public static void cache(String imgUrl) {
    	ImageLoader imageLoader = RequestManager.getImageLoader();
        if (imageLoader == null) {
        	return;
        }
    	
    	// A null listener starts the fetch with no callback, so nothing here receives the result.
    	imageLoader.get(imgUrl, null);
    }

    /**
     * 从内存中取缓存
     * @param imgUrl
     */
    public static Bitmap fromCache(String imgUrl) {
    	ImageLoader imageLoader = RequestManager.getImageLoader();
        if (imageLoader == null) {
        	return null;
        }
        // Looks only in the memory bitmap cache and never starts a network request.
        return imageLoader.fromCacheOnly(imgUrl);
    }

    /**
     * 从本地磁盘缓存中取出byte数组
     *
     * @param imgUrl
     */
    public static byte[] fromDiskCache(String imgUrl) {
		// Strips the same ignored parameters the loader strips, so the key matches the stored
		// entry. The cache read here is the image disk cache behind the loader's own queue.
		if (RequestManager.getImageLoader() == null) {
			return null;
		}
		imgUrl = VolleyUtils.ignoreCacheUrlParams(imgUrl, sIgnoreUrlCacheKeyParameters);
    	// sRequestQueue is non-null here because the loader is only created after the queue. The
    	// returned data is the raw stored bytes, not a decoded bitmap.
    	Cache.Entry entry = sRequestQueue.getCache().get(imgUrl);
        if (entry == null) {
            return null;
        }
        return entry.data;
    }
    
}
