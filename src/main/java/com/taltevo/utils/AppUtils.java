package com.taltevo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App facts read from the package manager.
 */
public class AppUtils {

    /**
     * The application's label (its name as the launcher shows it), or the package name when the
     * label can't be read.
     */
    public static String getAppName(Context context) {
        // A null context gives "".
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = pm.getApplicationLabel(info);
            // Falls back to the package name when the label is null or the package can't be found.
            return label != null ? label.toString() : context.getPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            return context.getPackageName();
        }
    }
}
