// Stand-in for Huawei HMS push 2.x (com.huawei.hms.support.api.push): not on Maven Central (Huawei repo),
// needs HMS. Plain stand-in: no HMS broadcast arrives here. Written from the app's callers.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Receives HMS push broadcasts; subclasses override the callbacks. */
public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only HMS sends these broadcasts; none exists here.
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /** A pass-through message; returns whether it was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
