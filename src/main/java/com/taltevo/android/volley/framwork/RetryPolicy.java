package com.taltevo.android.volley.framwork;

public interface RetryPolicy {
    /**
     * The timeout for the next attempt, read through Request.getTimeoutMs().
     */
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares the next attempt, or throws the error when no attempt is left.
     */
    void retry(VolleyError error) throws VolleyError;
}
