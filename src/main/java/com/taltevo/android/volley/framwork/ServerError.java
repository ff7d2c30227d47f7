package com.taltevo.android.volley.framwork;

/**
 * A ServerError: see VolleyError.
 */
public class ServerError extends VolleyError {
    public ServerError() {
    }

    /**
     * BasicNetwork throws this, with the reply, for status 500 and above, without retrying.
     */
    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
