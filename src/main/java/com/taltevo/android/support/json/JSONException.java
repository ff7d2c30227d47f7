package com.taltevo.android.support.json;

/**
 * A missing key, a value of the wrong type, or text that is not JSON. Unchecked, so lookups can
 * be chained; callers catch it where they want a fallback.
 */
public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
