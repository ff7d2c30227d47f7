/*
 * Reads and writes string and boolean values in the private "shared_prefs_task" preferences file,
 * and wraps one named flag for updating child task status that defaults to false.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskPreferences {

    public static final String SANDBOX = "shared_prefs_task";

    public static final String PREF_KEY_UPDATE_CHILD_TASK_STATUS = "pref_key_update_child_task_status";

    /**
     * A null context returns an empty string, not defaultValue.
     */
    public static String getString(Context context, String key, String defaultValue){
        if(context == null)
            return "";

        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a failed write is
     * not reported here.
     */
    public static void saveString(Context context, String key, String value){
        if(context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null context returns false regardless of defaultValue.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue){
        if(context == null)
            return false;
        SharedPreferences pref = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value){
        if(context == null)
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stored through saveBoolean, so a null context silently skips the write.
     */
    public static void saveUpdateChildTaskStatus(Context context, boolean enable) {
        saveBoolean(context,PREF_KEY_UPDATE_CHILD_TASK_STATUS,enable);
    }

    public static boolean getUpdateChildTaskStatus(Context context) {
        return getBoolean(context, PREF_KEY_UPDATE_CHILD_TASK_STATUS, false);
    }

}
