package com.taltevo.android.volley.framwork;

/**
 * A NetworkError: see VolleyError.
 */
public class NetworkError extends VolleyError {
    /**
     * Each constructor passes straight to the matching VolleyError one.
     */
    public NetworkError() {
    }

    public NetworkError(NetworkResponse response) {
        super(response);
    }

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
