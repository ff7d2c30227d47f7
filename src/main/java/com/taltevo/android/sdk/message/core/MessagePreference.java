/*
 * Persists the list of message access points in a private SharedPreferences file as one string
 * joined with a fixed separator, and reads it back as a list. The static block sets the inherited
 * SANDBOX name to this module's file when the class is initialised.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MessagePreference extends BasePreferences {
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    static {
        SANDBOX = "shared_sdk_message";
    }

    public static void saveAccessPoints(Context context, List<String> accessPoints) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A null or empty list is stored as an empty string, which getAccessPoints turns back into
        // an empty list.
        if (CollectionUtils.isEmpty(accessPoints)) {
            editor.putString(PREF_KEY_ACCESS_POINTS, "");
            editor.apply();
        } else {
            editor.putString(PREF_KEY_ACCESS_POINTS, TextUtils.join("\u201a\u2017\u201a", accessPoints.toArray(new String[accessPoints.size()])));
            editor.apply();
        }
    }

    public static List<String> getAccessPoints(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        String accessPoints = sharedPreferences.getString(PREF_KEY_ACCESS_POINTS, "");

        // Returns a new mutable ArrayList, so callers may change it without touching the stored
        // value. A null context gives null rather than an empty list.
        return new ArrayList<>(Arrays.asList(TextUtils.split(accessPoints, "\u201a\u2017\u201a")));
    }

    /**
     * Returns true as soon as one entry is not a null string according to Utils.isNullString; null
     * or empty lists give false.
     */
    public static boolean checkAccessPoints(List<String> accessPoints) {
        if (CollectionUtils.isNotEmpty(accessPoints)) {
            for (String accessPoint: accessPoints) {
                if (!Utils.isNullString(accessPoint)) {
                    return true;
                }
            }
        }
        return false;
    }
}
