package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.Network;
import com.taltevo.android.volley.framwork.NetworkError;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.NoConnectionError;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RetryPolicy;
import com.taltevo.android.volley.framwork.ServerError;
import com.taltevo.android.volley.framwork.TimeoutError;
import com.taltevo.android.volley.framwork.VolleyError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a request through an HttpStack, retrying by the request's RetryPolicy; 4xx/5xx become
 * errors carrying the reply.
 */
public class BasicNetwork implements Network {

    protected final HttpStack mHttpStack;

    public BasicNetwork(HttpStack httpStack) {
        mHttpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        while (true) {
            NetworkResponse networkResponse = null;
            try {
                Map<String, String> headers = new HashMap<String, String>();
                // With ignoreHistory no cached entry is used, so no If-None-Match is sent and a
                // 304 cannot be turned into cached data.
                Cache.Entry entry = request.isIgnoreHistory() ? null : request.getCacheEntry();
                if (entry != null && entry.etag != null) {
                    headers.put("If-None-Match", entry.etag);
                }
                networkResponse = mHttpStack.performRequest(request, headers);
                int statusCode = networkResponse.statusCode;
                // A 304 with a cached entry is answered from that entry's body and headers. A 304
                // without one falls through to the status check below and ends as a NetworkError.
                if (statusCode == 304 && entry != null) {
                    return new NetworkResponse(304, entry.data, entry.responseHeaders, true, networkResponse.networkTimeMs);
                }
                if (statusCode < 200 || statusCode > 299) {
                    // Non-2xx replies are thrown as IOException so the catch below handles them
                    // with networkResponse already set.
                    throw new IOException("HTTP " + statusCode);
                }
                return networkResponse;
            } catch (SocketTimeoutException e) {
                attemptRetryOnException(request, new TimeoutError(e));
            } catch (MalformedURLException e) {
                throw new RuntimeException("Bad URL " + request.getUrl(), e);
            } catch (IOException e) {
                // No reply at all means a NoConnectionError, which is retried.
                if (networkResponse == null) {
                    attemptRetryOnException(request, new NoConnectionError(e));
                    continue;
                }
                int statusCode = networkResponse.statusCode;
                // Only 401/403 are retried; other non-2xx statuses at 500 and above become a
                // ServerError, and below 500 a NetworkError, both thrown at once.
                if (statusCode == 401 || statusCode == 403) {
                    attemptRetryOnException(request, new AuthFailureError(networkResponse));
                } else if (statusCode >= 500) {
                    throw new ServerError(networkResponse);
                } else {
                    throw new NetworkError(networkResponse);
                }
            }
        }
    }

    private static void attemptRetryOnException(Request<?> request, VolleyError exception) throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // retry() either throws and ends performRequest, or returns and lets the loop make another
        // attempt.
        retryPolicy.retry(exception);
    }
}
