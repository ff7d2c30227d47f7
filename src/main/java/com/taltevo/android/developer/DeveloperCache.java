package com.taltevo.android.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Developer settings kept across starts: the server base chosen in the developer options (debug
 * builds read it instead of the configured server).
 */
public class DeveloperCache {

    private static final String PREFS_NAME = "developer_cache";
    private static final String KEY_SERVER_BASE = "server_base";

    /**
     * The saved server base, or defaultServerBase when none was saved.
     */
    public static String getServerBase(String defaultServerBase) {
        // With no context yet, the caller's default is returned.
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return defaultServerBase;
        }
        String value = prefs.getString(KEY_SERVER_BASE, null);
        // An empty saved value counts as none, so saving "" brings the default back.
        return TextUtils.isEmpty(value) ? defaultServerBase : value;
    }

    public static void saveServerBase(String serverBase) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() writes to disk in the background, and later reads in this process see the
            // new value at once.
            prefs.edit().putString(KEY_SERVER_BASE, serverBase).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = ModuleApplication.getContext();
        // Null while ModuleApplication has no context. Reads then fall back to the default and
        // saves are dropped.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
