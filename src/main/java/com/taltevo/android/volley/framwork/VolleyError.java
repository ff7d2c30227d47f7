package com.taltevo.android.volley.framwork;

/**
 * Base of every error a request can end with; carries the server's response when there was one.
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;
    /** HTTP status of the server's response, or 0 when the request got no response at all. */
    public int errorCode;
    private long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
        errorCode = response == null ? 0 : response.statusCode;
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public VolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    /**
     * Stays 0 unless set.
     */
    void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    public long getNetworkTimeMs() {
        return networkTimeMs;
    }
}
