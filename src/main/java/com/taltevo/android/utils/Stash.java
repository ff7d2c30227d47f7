package com.taltevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * A small persistent store of objects by key (JSON in SharedPreferences). init() once with the
 * application context before use.
 */
public class Stash {
    private static final String PREF_NAME = "stash";
    private static SharedPreferences sPref;

    public static void init(Context context) {
        // The application context is stored, so init may be given an activity.
        sPref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void check() {
        // Every accessor fails fast with this message before init rather than with a null pointer.
        if (sPref == null) {
            throw new IllegalStateException("Stash.init(context) has not been called");
        }
    }

    public static void put(String key, Object value) {
        check();
        // Storing null deletes the key, so a later get returns null or the default.
        if (value == null) {
            // apply() writes to disk in the background; a read right after still sees the new
            // value.
            sPref.edit().remove(key).apply();
        } else {
            sPref.edit().putString(key, GsonHelper.toJson(value)).apply();
        }
    }

    public static Object getObject(String key, Class<?> clazz) {
        check();
        String json = sPref.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GsonHelper.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(String key, String defaultValue) {
        check();
        String json = sPref.getString(key, null);
        return json == null ? defaultValue : GsonHelper.fromJson(json, String.class);
    }

    public static void remove(String key) {
        check();
        sPref.edit().remove(key).apply();
    }

    public static void clear() {
        check();
        sPref.edit().clear().apply();
    }
}
