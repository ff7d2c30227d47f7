package com.taltevo.android.volley.framwork;

/**
 * A NoConnectionError: see VolleyError.
 */
public class NoConnectionError extends NetworkError {
    /**
     * This is a NetworkError too, so handlers catching NetworkError also get it.
     */
    public NoConnectionError() {
    }

    public NoConnectionError(NetworkResponse response) {
        super(response);
    }

    public NoConnectionError(String message) {
        super(message);
    }

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
