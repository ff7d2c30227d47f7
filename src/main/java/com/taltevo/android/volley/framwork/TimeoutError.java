package com.taltevo.android.volley.framwork;

/**
 * A TimeoutError: see VolleyError.
 */
public class TimeoutError extends VolleyError {
    public TimeoutError() {
    }

    public TimeoutError(NetworkResponse response) {
        super(response);
    }

    public TimeoutError(String message) {
        super(message);
    }

    /**
     * BasicNetwork wraps a socket timeout in this and hands it to the retry policy.
     */
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
