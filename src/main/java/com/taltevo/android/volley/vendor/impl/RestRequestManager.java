package com.taltevo.android.volley.vendor.impl;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.taltevo.android.volley.framwork.toolbox.BasicNetwork;
import com.taltevo.android.volley.framwork.toolbox.DiskBasedCache;
import com.taltevo.android.volley.framwork.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one queue for REST requests; requests are tagged with their owner (a screen, a
 * context or a string) so the owner can cancel all of its requests.
 */
public class RestRequestManager {

    /**
     * Created and started when the class loads. The cache sits in VolleyTrigger's cache dir, or
     * else the system temp dir plus "volley", under "rest".
     */
    public static RequestQueue mRequestQueue = newQueue();

    private static final RestRequestManager sInstance = new RestRequestManager();

    private static RequestQueue newQueue() {
        String dir = VolleyTrigger.getCacheDir();
        if (dir == null) {
            dir = System.getProperty("java.io.tmpdir") + File.separator + "volley";
        }
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(dir, "rest")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }

    public static RestRequestManager getInstance() {
        return sInstance;
    }

    /**
     * A null request is ignored. A null tag keeps whatever tag the request already has.
     */
    public static void addRequest(Request<?> request, Object tag) {
        if (request == null) {
            return;
        }
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    /**
     * A null tag does nothing, rather than reaching the queue's cancelAll.
     */
    public static void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        mRequestQueue.cancelAll(tag);
    }

    public static void cancelRequest(Request<?> request) {
        if (request != null) {
            request.cancel();
        }
    }
}
