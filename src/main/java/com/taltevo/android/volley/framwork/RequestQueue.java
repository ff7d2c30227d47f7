package com.taltevo.android.volley.framwork;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs requests on a pool of worker threads: a cached, fresh reply is served from the cache,
 * otherwise the request goes over the network; results and errors are delivered on the main thread.
 */
public class RequestQueue {

    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    private final AtomicInteger mSequenceGenerator = new AtomicInteger();
    private final Map<String, Queue<Request<?>>> mWaitingRequests = new HashMap<String, Queue<Request<?>>>();
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();
    private final PriorityBlockingQueue<Request<?>> mNetworkQueue = new PriorityBlockingQueue<Request<?>>();
    private final Cache mCache;
    private final Network mNetwork;
    /**
     * Bound to the main looper, so every listener call happens on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Thread[] mDispatchers;

    public RequestQueue(Cache cache, Network network, int threadPoolSize) {
        mCache = cache;
        mNetwork = network;
        mDispatchers = new Thread[threadPoolSize];
    }

    public RequestQueue(Cache cache, Network network) {
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE);
    }

    public void start() {
        // Stopping first means a second start() interrupts the old workers instead of leaving them
        // running alongside the new ones.
        stop();
        if (mCache != null) {
            mCache.initialize();
        }
        for (int i = 0; i < mDispatchers.length; i++) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    dispatchLoop();
                }
            }, "volley-network-" + i);
            // Daemon threads do not keep the process alive once other threads end.
            t.setDaemon(true);
            mDispatchers[i] = t;
            t.start();
        }
    }

    public void stop() {
        for (int i = 0; i < mDispatchers.length; i++) {
            if (mDispatchers[i] != null) {
                mDispatchers[i].interrupt();
                mDispatchers[i] = null;
            }
        }
    }

    public int getSequenceNumber() {
        return mSequenceGenerator.incrementAndGet();
    }

    public Cache getCache() {
        return mCache;
    }

    public <T> Request<T> add(Request<T> request) {
        request.setRequestQueue(this);
        synchronized (mCurrentRequests) {
            // The request enters the current set before the network queue, so cancelAll() can
            // reach it even if a worker takes it at once.
            mCurrentRequests.add(request);
        }
        // The sequence must be set before the request is enqueued, because the priority queue
        // orders by it through compareTo.
        request.setSequence(getSequenceNumber());
        mNetworkQueue.add(request);
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(final Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        cancelAll(new RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // A tag matches by identity or by equals().
                return request.getTag() == tag || tag.equals(request.getTag());
            }
        });
    }

    void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    public Set<Request<?>> getCurrentRequests() {
        synchronized (mCurrentRequests) {
            // Returns a copy made under the lock, so callers can iterate it without holding the
            // lock.
            return new HashSet<Request<?>>(mCurrentRequests);
        }
    }

    public Map<String, Queue<Request<?>>> getWaitingRequests() {
        return mWaitingRequests;
    }

    public PriorityBlockingQueue<Request<?>> getNetworkQueue() {
        return mNetworkQueue;
    }

    private void dispatchLoop() {
        // stop() interrupts the worker, and take() throws if it is interrupted while waiting, so
        // both paths end the loop.
        while (!Thread.currentThread().isInterrupted()) {
            Request<?> request;
            try {
                request = mNetworkQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            process(request);
        }
    }

    private <T> void process(final Request<T> request) {
        // A request cancelled before it runs gets no callback at all.
        if (request.isCanceled()) {
            request.finish("canceled");
            return;
        }
        try {
            // The cache is skipped when the request opts out of caching or asks to ignore history.
            // An expired entry, or one that fails to parse, falls through to the network.
            if (mCache != null && request.shouldCache() && !request.isIgnoreHistory()) {
                Cache.Entry entry = mCache.get(request.getCacheKey());
                if (entry != null && !entry.isExpired()) {
                    Response<T> cached = request.parseNetworkResponse(
                            new NetworkResponse(200, entry.data, entry.responseHeaders, true));
                    if (cached != null && cached.isSuccess()) {
                        postResponse(request, cached);
                        return;
                    }
                }
            }
            NetworkResponse networkResponse = mNetwork.performRequest(request);
            Response<T> response = request.parseNetworkResponse(networkResponse);
            // A null parse result is reported as a ParseError.
            if (response == null) {
                postError(request, new ParseError("no response"));
                return;
            }
            // Only a successful response that carries a cache entry is stored.
            if (response.isSuccess() && mCache != null && request.shouldCache() && response.cacheEntry != null) {
                mCache.put(request.getCacheKey(), response.cacheEntry);
            }
            postResponse(request, response);
        } catch (VolleyError error) {
            // VolleyErrors pass through the request's own parseNetworkError; any other exception
            // is wrapped.
            postError(request, request.parseNetworkError(error));
        } catch (Exception e) {
            postError(request, new VolleyError(e));
        }
    }

    private <T> void postResponse(final Request<T> request, final Response<T> response) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancellation is checked again on the main thread, since cancel() may come after
                // the worker finished; a cancelled request then gets no listener call.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                request.markDelivered();
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
                request.finish("done");
            }
        });
    }

    private void postError(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                request.markDelivered();
                request.deliverError(error);
                request.finish("done");
            }
        });
    }
}
