package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON helpers of the DTO layer.
 */
public class StringHelper {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }
}
