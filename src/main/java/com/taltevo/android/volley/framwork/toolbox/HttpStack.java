package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.NetworkResponse;
import com.taltevo.android.volley.framwork.Request;

import java.io.IOException;
import java.util.Map;

/**
 * Performs one HTTP exchange for a request.
 */
public interface HttpStack {
    /**
     * One exchange per call, with no retry here. additionalHeaders may be null; in HurlStack they
     * override the request's own headers of the same name.
     */
    NetworkResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
