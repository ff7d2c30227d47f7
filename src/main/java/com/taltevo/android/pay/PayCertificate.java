package com.taltevo.android.pay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The secure pay server the system info names; kept in private preferences and read by the pay
 * screens.
 */
public class PayCertificate {

    private static final String PREF_NAME = "pay_certificate";
    private static final String KEY_PAY_HOST = "pay_host";

    public static void savePayHost(Context context, String host) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // Null removes the key, so getPayHost then returns null rather than an old host.
        if (host == null) {
            editor.remove(KEY_PAY_HOST);
        } else {
            editor.putString(KEY_PAY_HOST, host);
        }
        // apply writes to disk later, but reads in this process see the new value at once.
        editor.apply();
    }

    /**
     * The saved pay host, or null.
     */
    public static String getPayHost(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_PAY_HOST, null);
    }
}
