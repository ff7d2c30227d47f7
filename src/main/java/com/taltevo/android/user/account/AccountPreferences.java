package com.taltevo.android.user.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the personal-center settings of the account page (the server's response as JSON), so the
 * page can be drawn before the next answer arrives.
 */
public class AccountPreferences {

    private static final String PREF_NAME = "account_preferences";
    private static final String KEY_ACCOUNT_CONFIG = "pref_key_account_config";

    private AccountPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context makes every caller use the same file.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveAccountConfig(Context context, String json) {
        // apply writes in the background. A read right after already sees the new value.
        prefs(context).edit().putString(KEY_ACCOUNT_CONFIG, json).apply();
    }

    /** The saved settings JSON, or null when none has been saved. */
    public static String getAccountConfig(Context context) {
        return prefs(context).getString(KEY_ACCOUNT_CONFIG, null);
    }
}
