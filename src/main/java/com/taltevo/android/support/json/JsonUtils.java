package com.taltevo.android.support.json;

import java.util.Iterator;

/**
 * Helpers over JSONObject.
 */
public class JsonUtils {

    /**
     * Copies every entry of from into to; a key in both takes from's value.
     */
    public static void copyTo(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.opt(key));
        }
    }
}
