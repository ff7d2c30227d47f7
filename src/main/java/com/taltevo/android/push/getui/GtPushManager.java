package com.taltevo.android.push.getui;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.taltevo.android.core.app.ModuleApplication;

/**
 * Getui (个推) push: the fallback channel. It is started at app start; its client id arrives in
 * ZlGTIntentService.onReceiveClientId. Once a vendor channel (Huawei, Xiaomi, OPPO, Meizu) has
 * delivered an id, Getui is stopped so that messages don't arrive twice.
 */
public class GtPushManager {

    public static void init() {
        Context context = ModuleApplication.getContext();
        // Without the app context Getui isn't started, and no client id will arrive.
        if (context == null) {
            return;
        }
        PushManager.getInstance().initialize(context);
        // ZlGTIntentService receives the client id and the messages.
        PushManager.getInstance().registerPushIntentService(context, ZlGTIntentService.class);
    }

    public static void stopService() {
        Context context = ModuleApplication.getContext();
        if (context == null) {
            return;
        }
        // Called once a vendor channel has delivered its id, so messages don't arrive twice.
        PushManager.getInstance().turnOffPush(context);
    }
}
