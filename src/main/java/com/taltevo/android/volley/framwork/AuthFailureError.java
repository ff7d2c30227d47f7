package com.taltevo.android.volley.framwork;

/**
 * A AuthFailureError: see VolleyError.
 */
public class AuthFailureError extends VolleyError {
    /**
     * Each constructor passes straight to the matching VolleyError one. This class adds no state.
     */
    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
