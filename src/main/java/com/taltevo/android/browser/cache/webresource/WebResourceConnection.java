/*
 * Wraps one HTTP fetch of a web resource; the nested default implementation is backed by
 * java.net.URLConnection. Its constructor opens the connection and sets request headers from the
 * request's connection config and from Intent extras (eTag, Cookie, User-Agent). Callers then call
 * connect(), read getResponseCode and the header fields, and take the body from getResponseStream,
 * which is built once and cached in responseStream. Connection and stream errors are caught and
 * turned into negative codes or null rather than thrown. connect, getResponseStream and
 * getContentLength synchronize on the instance.
 */
package com.taltevo.android.browser.cache.webresource;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public abstract class WebResourceConnection {
    public static final String HTTP_HEAD_FIELD_COOKIE = "Cookie";
    public static final String HTTP_HEAD_FILED_USER_AGENT = "User-Agent";
    public static final String HTTP_HEAD_FIELD_CONTENT_TYPE = "Content-Type";
    /**
     * Used as an Intent extra key; its value is sent in If-None-Match, not in a header of this
     * name.
     */
    public static final String CUSTOM_HEAD_FILED_ETAG = "eTag";

    private static final String TAG = WebResourceConnection.class.getSimpleName();

    protected final WebResourceRequest webResourceRequest;
    protected final Intent intent;

    public WebResourceConnection(WebResourceRequest webResourceRequest, Intent intent) {
        super();
        this.webResourceRequest = webResourceRequest;
        // A null Intent is replaced with an empty one, so the later getStringExtra calls need no
        // null check and simply return null.
        this.intent = null == intent ? new Intent() : intent;
    }

    public synchronized int connect() {
        return internalConnect();
    }

    protected abstract int internalConnect();
    public abstract void disconnect();

    /**
     * Shared with subclasses, which fill it inside internalGetResponseStream. If that returns
     * null, the next call tries again.
     */
    protected BufferedInputStream responseStream = null;
    public synchronized BufferedInputStream getResponseStream() {
        if (null == responseStream) {
            responseStream = internalGetResponseStream();
        }
        return responseStream;
    }
    protected abstract BufferedInputStream internalGetResponseStream();

    protected abstract int internalGetContentLength();
    public synchronized int getContentLength() {
        return internalGetContentLength();
    }

    public abstract int getResponseCode();
    public abstract Map<String, List<String>> getResponseHeaderFields();
    public abstract String getResponseHeaderField(String key);

    public static class WebResourceConnectionDefaultImpl extends WebResourceConnection {
        protected final URLConnection connectionImpl;

        public WebResourceConnectionDefaultImpl(WebResourceRequest webResourceRequest, Intent intent) {
            super(webResourceRequest, intent);

            // createConnection may return null, for an empty URL or any error. initConnection then
            // skips all setup, and every later method checks for null or for HttpURLConnection.
            connectionImpl = createConnection();
            initConnection(connectionImpl);
        }

        protected URLConnection createConnection() {
            String urlString = this.webResourceRequest.srcUrl;
            if (TextUtils.isEmpty(urlString)) {
                return null;
            }

            URLConnection ret = null;
            try {
                // Redirects are not followed, so a 3xx status reaches the caller through
                // getResponseCode.
                ret = new URL(urlString).openConnection();

                if (null != ret) {
                    if (ret instanceof HttpURLConnection) {
                        ((HttpURLConnection) ret).setInstanceFollowRedirects(false);
                    }
                }
            } catch (Throwable t) {
                // Any error, including a malformed URL, gives null instead of an exception.
                if (null != ret) {
                    ret = null;
                }
            }
            return ret;
        }


        /**
         * Returns true only when there was a connection to configure.
         */
        protected boolean initConnection(URLConnection connection) {
            boolean ret = false;
            if (null != connection) {
                ret = true;
                // config
                WebResourceConnectionConfig config = this.webResourceRequest.connectionConfig;
                connection.setConnectTimeout(config.CONNECT_TIMEOUT_MILLIS);
                connection.setReadTimeout(config.READ_TIMEOUT_MILLIS);
                String eTag = this.intent.getStringExtra(WebResourceConnection.CUSTOM_HEAD_FILED_ETAG);
                // If-None-Match is always sent; it is empty when the Intent has no eTag extra.
                connection.setRequestProperty("If-None-Match", null == eTag ? "" : eTag);
                // This adds a request header literally named "method". The HTTP method itself
                // stays the URLConnection default, GET.
                connection.setRequestProperty("method", "GET");
                // Gzip is requested here; internalGetResponseStream unwraps the body when the
                // response declares gzip encoding.
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setRequestProperty("Accept-Language", "zh-CN,zh;");

                // Custom headers are set after the defaults and replace them when the names match.
                // Cookie and User-Agent from the Intent are set afterwards and replace these in
                // turn.
                if (config.customRequestHeaders != null && config.customRequestHeaders.size() != 0) {
                    for(Map.Entry<String, String> entry : config.customRequestHeaders.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        connection.setRequestProperty(key, value);
                    }
                }

                String cookie = this.intent.getStringExtra(WebResourceConnection.HTTP_HEAD_FIELD_COOKIE);
                if (!TextUtils.isEmpty(cookie)) {
                    connection.setRequestProperty(WebResourceConnection.HTTP_HEAD_FIELD_COOKIE, cookie);
                }
                String userAgent = this.intent.getStringExtra(WebResourceConnection.HTTP_HEAD_FILED_USER_AGENT);
                // Unlike Cookie, User-Agent is set even when the extra is missing, which passes a
                // null value.
                connection.setRequestProperty(WebResourceConnection.HTTP_HEAD_FILED_USER_AGENT, userAgent);
            }
            return ret;
        }

        @Override
        public void disconnect() {
            if (this.connectionImpl instanceof HttpURLConnection) {
                final HttpURLConnection httpURLConnectionImpl = (HttpURLConnection)this.connectionImpl;
                // On the main thread, disconnect is handed to the thread pool so it does no
                // network work there; elsewhere it runs inline. In both cases errors are only
                // logged.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // avoid network work on the main thread
                    TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
                        @Override
                        public Void run(ThreadPool.JobContext jc) {
                            try {
                                httpURLConnectionImpl.disconnect();
                            } catch (Throwable t) {
                                ELog.e(TAG, "disconnect error:" + t.getMessage());
                            }
                            return null;
                        }
                    });
                } else {
                    try {
                        httpURLConnectionImpl.disconnect();
                    } catch (Exception t) {
                        ELog.e(TAG, "disconnect error:" + t.getMessage());
                    }
                }
            }
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            // The gzip check ignores case. On any error it logs and leaves the stream null, so a
            // later call can open it again.
            if (null == responseStream) {
                if (null != this.connectionImpl) {
                    try {
                        InputStream inputStream = connectionImpl.getInputStream();
                        String encodingType = this.connectionImpl.getContentEncoding();
                        if ("gzip".equalsIgnoreCase(encodingType)) {
                            responseStream = new BufferedInputStream(new GZIPInputStream(inputStream));
                        } else {
                            responseStream = new BufferedInputStream(inputStream);
                        }
                    } catch (Throwable t) {
                        ELog.e(TAG, "getResponseStream error:" + t.getMessage() + ".");
                        responseStream = null;
                    }
                }
            }
            return responseStream;
        }

        protected int internalGetContentLength() {
            // Returns 0 when there is no connection. Otherwise it passes on URLConnection's value,
            // which is -1 when the length is unknown.
            return (null == connectionImpl) ? 0 : connectionImpl.getContentLength();
        }

        @Override
        protected synchronized int internalConnect() {
            // Result codes: 0 on success, -1 when there is no HTTP connection or for any Throwable
            // not listed below. SocketTimeoutException gives -902, as does an IOException whose
            // message contains the lower-case text "timeoutexception". Any other IOException gives
            // -901, and a NullPointerException gives -903.
            int ret = -1; // internal error
            if (this.connectionImpl instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) this.connectionImpl;
                try {
                    httpURLConnection.connect();
                    ret = 0;
                } catch (Throwable t) {
                    String errorMessage = t.getMessage();
                    ELog.e(TAG, "connect error:" + errorMessage);

                    if (t instanceof IOException) {
                        if (t instanceof SocketTimeoutException) {
                            ret = -902;
                        } else if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("timeoutexception")) {
                            ret =  -902;
                        } else {
                            ret = -901;
                        }
                    } else if (t instanceof NullPointerException) {
                        ret = -903;
                    }
                }
            }
            return ret;
        }

        public int getResponseCode() {
            // On failure the codes are the same as in internalConnect; on success the value is the
            // real HTTP status, such as 200 or 304.
            int ret = -1; // internal error
            if (this.connectionImpl instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) this.connectionImpl;
                try {
                    ret = httpURLConnection.getResponseCode();
                } catch (Throwable t) {
                    String errorMessage = t.getMessage();
                    ELog.e(TAG, "getResponseCode error:" + errorMessage);

                    if (t instanceof IOException) {
                        if (t instanceof SocketTimeoutException) {
                            ret = -902;
                        } else if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("timeoutexception")) {
                            ret =  -902;
                        } else {
                            ret = -901;
                        }
                    } else if (t instanceof NullPointerException) {
                        ret = -903;
                    }
                }
            }
            return ret;
        }

        public Map<String, List<String>> getResponseHeaderFields() {
            // Null when the connection could not be created.
            return null == this.connectionImpl ? null : this.connectionImpl.getHeaderFields();
        }

        public String getResponseHeaderField(String key) {
            Map<String, List<String>> headers = getResponseHeaderFields();
            if (null != headers && 0 != headers.size()) {
                // The key is lower-cased before lookup, so it matches only names stored in lower
                // case. Several values are joined in order with commas, for example ["a","b"]
                // gives "a,b". A missing name or an empty map gives null.
                List<String> list = headers.get(key.toLowerCase());
                if (null != list && 0 != list.size()) {
                    StringBuilder sb = new StringBuilder(list.get(0));
                    int len = list.size();
                    for (int i = 1; i < len; ++i) {
                        sb.append(',');
                        sb.append(list.get(i));
                    }
                    return sb.toString();
                }
            }

            return null;
        }
    }
}
