package com.taltevo.android.browser.ajax;

import com.taltevo.android.volley.framwork.Request;

/**
 * The HTTP methods a page's ajax call may use, by the name the page passes ("get", "post" ...),
 * with the Volley method each maps to.
 */
public enum MethodType {
    /**
     * code is the name the page passes; method is the value Volley sends.
     */
    GET("get", Request.Method.GET),
    POST("post", Request.Method.POST),
    PUT("put", Request.Method.PUT),
    DELETE("delete", Request.Method.DELETE);

    private final String code;
    private final int method;

    MethodType(String code, int method) {
        this.code = code;
        this.method = method;
    }

    public String getCode() {
        return code;
    }

    public int getMethod() {
        return method;
    }

    /**
     * Case is ignored, so "GET" and "get" both match. A null or unknown name gives null.
     */
    public static MethodType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (MethodType type : values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}
