package com.taltevo.android.push.flyme;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Meizu (Flyme) push. It is used only on Flyme devices and only when the manifest names the app's
 * Meizu keys (meta-data "meizu_appId", "meizu_appKey"). The Meizu push SDK is not part of this
 * build, so on such a device init reports that the channel is missing and Getui stays the channel.
 */
public class FlymePushManager {

    private static final String TAG = FlymePushManager.class.getSimpleName();

    public static void init() {
        Context context = ModuleApplication.getContext();
        if (context == null || !isFlyme()) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // getInt gives 0 when meizu_appId is missing or not an integer, so both keys must be
            // present.
            if (metaData == null || metaData.getInt("meizu_appId") == 0 || metaData.getString("meizu_appKey") == null) {
                return;
            }
            // Reached only on Flyme with both keys set. Nothing is registered, only logged.
            Log.w(TAG, "Meizu push SDK is not in this build; Flyme push not registered");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static boolean isFlyme() {
        String display = Build.DISPLAY;
        // Flyme is recognised from the build display string, matched without case.
        return display != null && display.toLowerCase().contains("flyme");
    }
}
