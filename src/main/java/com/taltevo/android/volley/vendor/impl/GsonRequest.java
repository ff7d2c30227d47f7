package com.taltevo.android.volley.vendor.impl;

import com.taltevo.android.volley.framwork.DefaultRetryPolicy;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.ParseError;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.toolbox.HttpHeaderParser;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The queueable form of a RestRequestBase: sends its parameters (form body for POST, query string
 * for GET), parses the JSON reply with Gson into the request's response class on the worker
 * thread, and hands it to the listener.
 */
public class GsonRequest<T> extends Request<T> {
    private static final int TIMEOUT_MS = 30 * 1000;

    private final RestRequestBase mRestRequest;
    private final Response.Listener<T> mListener;

    public GsonRequest(RestRequestBase restRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(restRequest.getMethod(), restRequest.getRequestUrl(), errorListener);
        mRestRequest = restRequest;
        mListener = listener;
        setShouldCache(false);
        // 30-second timeout, no retries and no caching, so a POST is never sent twice.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        // Binding the future to this request lets a cancel on the future cancel this request.
        if (listener instanceof com.taltevo.android.volley.framwork.toolbox.RequestFuture) {
            ((com.taltevo.android.volley.framwork.toolbox.RequestFuture<?>) listener).setRequest(this);
        }
    }

    public RestRequestBase getRestRequest() {
        return mRestRequest;
    }

    @Override
    public String getUrl() {
        // For GET, parameters go into the URL; entries with a null value are skipped. The base
        // "a?x=1" with {y: "2 3"} becomes "a?x=1&y=2+3".
        String url = super.getUrl();
        if (getMethod() == Method.GET) {
            Map<String, String> params = mRestRequest.getParams();
            if (params != null && !params.isEmpty()) {
                StringBuilder sb = new StringBuilder(url);
                char sep = url.contains("?") ? '&' : '?';
                // A URL ending in '?' or '&' already has its separator. Zero here means append
                // none before the first pair.
                if (url.endsWith("?") || url.endsWith("&")) {
                    sep = 0;
                }
                try {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (e.getValue() == null) {
                            continue;
                        }
                        if (sep != 0) {
                            sb.append(sep);
                        }
                        sep = '&';
                        sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
                return sb.toString();
            }
        }
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mRestRequest.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        // GET parameters travel only in the URL, so the body gets none.
        return getMethod() == Method.GET ? null : mRestRequest.getParams();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Class<?> clazz = mRestRequest.getResponseClazz();
            // Without a response class, the reply parses as RestResponseBase. An empty body parses
            // to null and becomes a ParseError.
            Object parsed = GsonHelper.fromJson(json, clazz == null ? RestResponseBase.class : clazz);
            if (parsed == null) {
                return Response.error(new ParseError(response));
            }
            // A null cache entry, so nothing from this reply is cached.
            return Response.success((T) parsed, null);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // The requests' result handlers run on the main thread, before the callback: some make
        // objects that need its looper, and some start their own background tasks.
        if (response instanceof RestResponseBase) {
            mRestRequest.handleBackgroundResult((RestResponseBase) response);
        }
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public String toString() {
        return super.toString() + " " + mRestRequest.getClass().getSimpleName();
    }
}
