/*
 * Relays system broadcasts to the push service as a local broadcast on
 * "com.taltevo.pushserver.action", tagged with an action type.
 */
package com.taltevo.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.developer.ELog;

public class SystemStateReceiver extends BroadcastReceiver {

    public static final String BROADCAST_ACTION = "com.taltevo.android.alarm";
    private static final String TAG = SystemStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent localIntent = new Intent("com.taltevo.pushserver.action");
        // BROADCAST_ACTION maps to alarm, and every other action maps to kick, including a null
        // one, since equals is called on the constant.
        if (BROADCAST_ACTION.equals(intent.getAction())) {
            localIntent.putExtra("action_type", PushService.ActionType.alarm);
            ELog.d(3, TAG, " alarm ");
        } else {
            localIntent.putExtra("action_type", PushService.ActionType.kick);
            ELog.d(3, TAG, " kick ");
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }
}
