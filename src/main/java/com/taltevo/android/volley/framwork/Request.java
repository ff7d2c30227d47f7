package com.taltevo.android.volley.framwork;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/**
 * Base of every request put on a RequestQueue: method, url, headers, body, retry policy, tag and
 * cancel state; subclasses parse the raw reply and deliver the result.
 */
public abstract class Request<T> implements Comparable<Request<T>> {

    /**
     * Used both to encode params and in the body's Content-Type, so the two always name the same
     * charset.
     */
    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private int mMethod;
    private String mUrl;
    private Response.ErrorListener mErrorListener;
    /**
     * Null until a queue assigns one in add(); getSequence then reads 0 and toString prints
     * "null".
     */
    private Integer mSequence;
    private RequestQueue mRequestQueue;
    private boolean mShouldCache = true;
    private boolean mIgnoreHistory = false;
    /**
     * Volatile because cancel() may be called on any thread while a worker thread reads the flag.
     */
    private volatile boolean mCanceled = false;
    private boolean mResponseDelivered = false;
    private RetryPolicy mRetryPolicy;
    private Cache.Entry mCacheEntry = null;
    private Object mTag;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
        // Every request starts with a DefaultRetryPolicy; replace it before the request is added
        // to a queue.
        setRetryPolicy(new DefaultRetryPolicy());
    }

    public int getMethod() {
        return mMethod;
    }

    protected void setMethodInternal(int method) {
        mMethod = method;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

    public int getTimeoutMs() {
        return mRetryPolicy.getCurrentTimeout();
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    /**
     * Only removes this request from its queue's current set; a request never added to a queue
     * does nothing here.
     */
    void finish(final String tag) {
        if (mRequestQueue != null) {
            mRequestQueue.finish(this);
        }
    }

    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
        return this;
    }

    public final Request<?> setSequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    public final int getSequence() {
        return mSequence == null ? 0 : mSequence;
    }

    public String getUrl() {
        return mUrl;
    }

    protected void setUrl(String url) {
        mUrl = url;
    }

    public String getCacheKey() {
        // The cache key is the bare URL, so two requests to the same URL share one cache entry
        // whatever their method or body.
        return getUrl();
    }

    public Request<?> setCacheEntry(Cache.Entry entry) {
        mCacheEntry = entry;
        return this;
    }

    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    protected String getParamsEncoding() {
        return DEFAULT_PARAMS_ENCODING;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /**
     * The body sent with POST/PUT/PATCH; by default the params form-encoded, or null without params.
     */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // An empty map gives a null body, not an empty array.
        if (params != null && params.size() > 0) {
            return encodeParameters(params, getParamsEncoding());
        }
        return null;
    }

    protected static byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs with a null key or value are left out entirely, e.g. {a=1, b=null} encodes
                // as "a=1".
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // The '&' goes only between written pairs, so skipped entries leave no stray
                // separator.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // Rethrown unchecked so getBody() keeps its signature.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * With ignoreHistory the request always goes to the server: no answer from the cache and no
     * conditional (If-None-Match) request from an earlier reply. The reply is still cached.
     */
    public Request<?> setIgnoreHistory(boolean ignoreHistory) {
        mIgnoreHistory = ignoreHistory;
        return this;
    }

    public boolean isIgnoreHistory() {
        return mIgnoreHistory;
    }

    public final Request<?> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public final boolean shouldCache() {
        return mShouldCache;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public void markDelivered() {
        mResponseDelivered = true;
    }

    public boolean hasHadResponseDelivered() {
        return mResponseDelivered;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        Priority left = this.getPriority();
        Priority right = other.getPriority();
        // Higher priority sorts first: IMMEDIATE (3) against LOW (0) gives 0 - 3 = -3, so the
        // IMMEDIATE request is taken first. Within one priority the lower sequence, added earlier,
        // goes first.
        return left == right ? this.getSequence() - other.getSequence() : right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {
        return (mCanceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + mSequence;
    }
}
