// Stand-in for the Baidu Map SDK (com.baidu.mapapi): not on Maven Central, and its map needs Baidu's
// native code and tile servers. Written from the app's callers.
package com.baidu.mapapi;

import android.content.Context;

/** Must run once before any map view is made. */
public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        // Only keeps the context, unlike the SDK, which also loads its native libraries.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
