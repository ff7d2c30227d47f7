package com.taltevo.android;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.toolbox.BasicNetwork;
import com.taltevo.android.volley.framwork.toolbox.DiskBasedCache;
import com.taltevo.android.volley.framwork.toolbox.HurlStack;

import java.io.File;

/**
 * The pay module's own request queue, apart from the app's REST queue (RestRequestManager), so
 * that pay calls neither wait behind nor share a cache with the other requests. Requests are
 * tagged with their owner, which cancels them all with {@link #cancelAll(Object)}.
 */
public class ZlPayRestRequestManager {

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ZlPayRestRequestManager sInstance;

    private final RequestQueue mRequestQueue;

    private ZlPayRestRequestManager() {
        String dir = VolleyTrigger.getCacheDir();
        // With no cache dir from VolleyTrigger, fall back to <tmpdir>/volley so the queue can
        // still be built.
        if (dir == null) {
            dir = System.getProperty("java.io.tmpdir") + File.separator + "volley";
        }
        // The zlpay subfolder keeps this cache apart from others under the same dir.
        mRequestQueue = new RequestQueue(new DiskBasedCache(new File(dir, "zlpay")), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static ZlPayRestRequestManager getInstance() {
        // Checked twice: outside the lock to skip locking once built, inside so only one thread
        // builds the queue.
        if (sInstance == null) {
            synchronized (ZlPayRestRequestManager.class) {
                if (sInstance == null) {
                    sInstance = new ZlPayRestRequestManager();
                }
            }
        }
        return sInstance;
    }

    public void addRequest(Request<?> request, Object tag) {
        if (request == null) {
            return;
        }
        // Without a tag the request keeps its own tag and is not cancelled by cancelAll for an
        // owner.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        mRequestQueue.cancelAll(tag);
    }
}
