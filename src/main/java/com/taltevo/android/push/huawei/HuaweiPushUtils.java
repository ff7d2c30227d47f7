package com.taltevo.android.push.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Huawei (HMS) push. It is used only on Huawei/Honor devices whose manifest names the HMS app id
 * (meta-data "com.huawei.hms.client.appid"); the token arrives in HuaweiPushRevicer.onToken. The
 * HMS agent that connects to the HMS core is not part of this build, so connect reports that and
 * Getui stays the channel.
 */
public class HuaweiPushUtils {

    private static final String TAG = HuaweiPushUtils.class.getSimpleName();

    private static Application sApplication;

    public static boolean isPushEnable() {
        // MANUFACTURER may be null. It is lowercased, so "HUAWEI" and "Honor" both match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains("huawei") || manufacturer.contains("honor");
    }

    public static void init(Application application, Activity activity) {
        sApplication = application;
    }

    public static void connect(Activity activity) {
        // connect does nothing before init has stored the application, or without an activity.
        if (sApplication == null || activity == null) {
            return;
        }
        try {
            ApplicationInfo info = sApplication.getPackageManager().getApplicationInfo(
                    sApplication.getPackageName(), PackageManager.GET_META_DATA);
            // Only the presence of the app id is checked, not its type or value.
            if (info.metaData == null || info.metaData.get("com.huawei.hms.client.appid") == null) {
                return;
            }
            // Only logged; nothing connects, so Getui keeps delivering.
            Log.w(TAG, "HMS agent is not in this build; Huawei push not connected");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
