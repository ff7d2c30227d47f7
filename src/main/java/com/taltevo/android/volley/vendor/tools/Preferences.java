package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The REST layer's own settings: server base, api prefix, cache dir, login token, content server
 * and access points, in one SharedPreferences file, plus plain typed get/save helpers.
 */
public class Preferences {
    /**
     * Every setting lives in this one private file.
     */
    private static final String PREF_NAME = "volley_preferences";

    public static final String PREF_KEY_SERVER_BASE = "pref_key_server_base";
    public static final String PREF_KEY_PREFIX = "pref_key_prefix";
    public static final String PREF_KEY_CACHE_DIR = "pref_key_cache_dir";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";
    public static final String PREF_KEY_LOGGED_IN = "pref_key_logged_in";

    public static SharedPreferences getPref(Context context) {
        // Going through the application context means any Context reaches the same file.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Overwrites all three settings. apply() writes to disk later, but reads in this process see
     * the new values at once.
     */
    public static void initialize(Context context, String serverBase, String prefix, String cacheDir) {
        getPref(context).edit()
                .putString(PREF_KEY_SERVER_BASE, serverBase)
                .putString(PREF_KEY_PREFIX, prefix)
                .putString(PREF_KEY_CACHE_DIR, cacheDir)
                .apply();
    }

    public static String getServerBase(Context context) {
        // Server base, prefix and content server default to ""; cache dir and token default to
        // null. UploadRequest treats an empty content server as absent.
        return getPref(context).getString(PREF_KEY_SERVER_BASE, "");
    }

    public static String getPrefix(Context context) {
        return getPref(context).getString(PREF_KEY_PREFIX, "");
    }

    public static String getCacheDir(Context context) {
        return getPref(context).getString(PREF_KEY_CACHE_DIR, null);
    }

    public static String getToken(Context context) {
        return getPref(context).getString(PREF_KEY_TOKEN, null);
    }

    public static String getContentServer(Context context) {
        return getPref(context).getString(PREF_KEY_CONTENT_SERVER, "");
    }

    public static List<String> getAccessPoints(Context context) {
        // Stored as a JSON string. Null when never saved or saved as null.
        String json = getPref(context).getString(PREF_KEY_ACCESS_POINTS, null);
        if (json == null) {
            return null;
        }
        return GsonHelper.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static boolean isLoggedIn(Context context) {
        return getPref(context).getBoolean(PREF_KEY_LOGGED_IN, false);
    }

    public static void logonSuccess(Context context, String loginToken, String contentServer, List<String> accessPoints) {
        // A null token or null access-point list removes that key, because putString with null
        // acts as remove.
        getPref(context).edit()
                .putBoolean(PREF_KEY_LOGGED_IN, true)
                .putString(PREF_KEY_TOKEN, loginToken)
                .putString(PREF_KEY_CONTENT_SERVER, contentServer)
                .putString(PREF_KEY_ACCESS_POINTS, accessPoints == null ? null : GsonHelper.toJson(accessPoints))
                .apply();
    }

    /**
     * Forgets the login: the token and logged-in flag go; server settings stay.
     */
    public static void offLine(Context context) {
        // Content server and access points are kept, so uploads still go to the last content
        // server.
        getPref(context).edit()
                .putBoolean(PREF_KEY_LOGGED_IN, false)
                .remove(PREF_KEY_TOKEN)
                .apply();
    }

    /**
     * These helpers share the same file. A key equal to one of the PREF_KEY_ constants overwrites
     * that setting, and reading a key with the wrong type throws ClassCastException.
     */
    public static void saveString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPref(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getPref(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPref(context).getLong(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPref(context).getBoolean(key, defValue);
    }

    public static void remove(Context context, String key) {
        getPref(context).edit().remove(key).apply();
    }
}
