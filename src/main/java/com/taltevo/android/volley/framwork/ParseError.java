package com.taltevo.android.volley.framwork;

/**
 * A ParseError: see VolleyError.
 */
public class ParseError extends VolleyError {
    /**
     * Each constructor passes straight to the matching VolleyError one.
     */
    public ParseError() {
    }

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(String message) {
        super(message);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
