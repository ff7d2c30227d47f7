package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Receives the outcome of a RestRequestBase on the main thread.
 */
public interface RestCallback {
    /**
     * The server answered with error code 200; returns whether the callback handled it.
     */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /**
     * The request failed: the server's error code and description, or the HTTP status (or -1 with
     * no reply) for transport errors. Returning false lets the request show the message itself.
     */
    boolean onRestError(RestRequestBase request, int errorCode, String errorDescription);

    /**
     * Runs on the main thread for each change: RUNNING from call(), then DONE or QUIT. cancel()
     * also reports QUIT.
     */
    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
