/*
 * Static helpers read and write int, string and boolean values in one private SharedPreferences
 * file named by SANDBOX. Two wrappers cover the remind style and main tab keys. Writes use
 * apply(), which updates memory at once and saves to disk in the background without reporting
 * failure. With a null context the savers do nothing and the plain getters return fixed fallbacks
 * instead of the caller's default.
 */
package com.taltevo.android.vendor.modual.remind;

import android.content.Context;
import android.content.SharedPreferences;

public class RemindPreferences {

    public static final String SANDBOX = "shared_prefs_remind";
    public static final String PREF_REMIND_STYLE = "pref_remind_style";
    public static final String PREF_REMIND_MAIN_TAB = "pref_remind_main_tab";

    /**
     * A null context returns 0 whatever def is: getInt(null, key, 3) gives 0.
     */
    public static int getInt(Context context, String key, int def){
        if(context == null){
            return 0;
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return pref.getInt(key, def);
    }

    public static void saveInt(Context context, String key, int val){
        if(context == null){
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    /**
     * A null context yields an empty string, not def.
     */
    public static String getString(Context context, String key, String def){
        if(context == null){
            return "";
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return pref.getString(key, def);
    }

    public static void saveString(Context context, String key, String val){
        if(context == null){
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * A null context yields false even when def is true.
     */
    public static boolean getBoolean(Context context, String key, boolean def){
        if(context == null){
            return false;
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return pref.getBoolean(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean val){
        if(context == null){
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static void saveRemindStyle(Context context, int val) {
        saveInt(context, PREF_REMIND_STYLE, val);
    }
    /**
     * The null check comes first so the caller's default survives: getRemindStyle(null, 2) returns
     * 2 instead of getInt's 0.
     */
    public static int getRemindStyle(Context context, int def) {
        if(context == null){
            return def;
        }
        return getInt(context, PREF_REMIND_STYLE, def);
    }

    public static void saveRemindMainTab(Context context, int val) {
        saveInt(context, PREF_REMIND_MAIN_TAB, val);
    }
    /**
     * Same null handling as getRemindStyle, so a null context returns def.
     */
    public static int getRemindMainTab(Context context, int def) {
        if(context == null){
            return def;
        }
        return getInt(context, PREF_REMIND_MAIN_TAB, def);
    }
}
