package com.taltevo.android.volley.framwork;

public interface Network {
    /**
     * Failures are reported by throwing VolleyError.
     */
    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
