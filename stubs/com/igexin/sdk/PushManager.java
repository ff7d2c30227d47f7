// Stand-in for the Getui push SDK (com.igexin.sdk): not on Maven Central, and needs Getui's push service.
// Plain stand-in: no Getui service runs here, so no callback is made. Written from the app's callers.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/** Starts and stops Getui push for the app. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private boolean on;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Would start the Getui service; here push stays off, as on a device it cannot reach. */
    public void initialize(Context context) {
        on = true;
        Log.i("PushManager", "no Getui service on this system; no client id will arrive");
    }

    /** The app's GTIntentService that would receive the callbacks. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        // Stored only; unlike the Getui SDK, nothing here ever routes callbacks to this service.
        intentService = service;
    }

    public void turnOffPush(Context context) {
        on = false;
    }
}
