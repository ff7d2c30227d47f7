/*
 * Static helpers that read and write typed values in one private SharedPreferences file named by
 * SANDBOX. Each call opens that file again by name, so all of them share the same store. Writes
 * use apply, which updates the in-memory values at once and saves to disk in the background. With
 * a null context, getters return 0, "" or false rather than the given default, and writers and
 * remove do nothing.
 */
package com.taltevo.android.core.data;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreferences {

    /**
     * Not final, so assigning it changes the file that every later call uses.
     */
    protected static String SANDBOX = "shared_prefs";//沙盒，访问目录，文件名

    public static int getInt(Context context, String key, int defValue) {
        // Returns 0, not defValue, when the context is null.
        if (context == null) {
            return 0;
        }
        // A missing key yields defValue; a key stored with another type makes SharedPreferences
        // throw ClassCastException.
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // apply returns before the disk write finishes; a read right after still sees the new
        // value.
        editor.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            // Returns "" rather than defValue for a null context; with a real context and a
            // missing key a null defValue comes back as null.
            return "";
        }
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        // SharedPreferences treats a null value as removing the key, so saveString with null acts
        // like remove.
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        if (context == null) {
            // False rather than defValue when the context is null.
            return false;
        }
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void remove(Context context, String key) {
        // Null, empty or whitespace-only keys are ignored, so nothing is removed for them.
        if (context == null || key == null || key.trim().length() == 0) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

}
