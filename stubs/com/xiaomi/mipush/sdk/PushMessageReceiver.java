// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk): a vendor jar, not on Maven Central, that needs
// the MIUI push service. Plain stand-in: on this system no push service exists, so nothing arrives.
// Written from the app's callers.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what the push service sends; subclasses override the callbacks. Without the MIUI push
 * service no broadcast of it arrives, so onReceive has nothing to hand on.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the MIUI push service sends these broadcasts; none exists here.
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
