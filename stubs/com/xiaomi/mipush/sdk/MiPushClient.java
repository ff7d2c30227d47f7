// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): a vendor jar, not on Maven Central, that needs
// the MIUI push service. Plain stand-in: on this system no push service exists, so nothing arrives.
// Written from the app's callers.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

/** Registration and notifications of MiPush. */
public abstract class MiPushClient {

    private static final String TAG = "MiPushClient";

    /**
     * Would register with the MIUI push service, whose answer comes to PushMessageReceiver.
     * There is no such service here, so no registration result ever arrives.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i(TAG, "no MiPush service on this system; app " + appId + " stays unregistered");
    }

    /** Removes the app's notifications from the status bar. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
