package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

/**
 * JSON helpers of the DTO layer.
 */
public class StringHelper {
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Date.class, new GsonJacksonDateAdapter())
            .registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter())
            .create();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Flattens an object into string parameters by the REST layer's own rule
     * (GsonHelper.toStringMap). A null prefix gives top-level names.
     */
    public static void toStringMap(Object prefix, Object value, Map<String, String> map) {
        // The prefix is turned to text, so a number such as a list index can serve as one.
        GsonHelper.toStringMap(prefix == null ? null : prefix.toString(), value, map);
    }
}
