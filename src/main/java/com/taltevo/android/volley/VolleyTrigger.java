package com.taltevo.android.volley;

import android.content.Context;

import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

/**
 * Process-wide settings of the REST layer: context, server base, api prefix, cache dir, network
 * state, user agent, device id and logging switches.
 */
public class VolleyTrigger {
    /**
     * All settings are static and shared by the whole process. initialize must run before requests
     * read them.
     */
    private static Context sContext;
    private static String sPrefix;
    private static String sCacheDir;
    private static NetStateHelper sNetStateHelper;
    private static String sUserAgent;
    private static String sDeviceId;
    private static String sLogWriteOutPath;
    private static boolean sDebuggable;
    private static boolean sCheckoutLogToSDCard;

    /**
     * Keeps the settings; the server base and prefix go to Preferences, where requests read them
     * (StaticUtils.setServerBase updates the same place).
     */
    public static void initialize(Context context, String serverBase, String prefix, String cacheDir, NetStateHelper netStateHelper) {
        // The application context is preferred so the static field holds no activity. The given
        // context is used only when that is null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPrefix = prefix;
        sCacheDir = cacheDir;
        sNetStateHelper = netStateHelper;
        Preferences.initialize(sContext, serverBase, prefix, cacheDir);
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getServerBase() {
        // Null until initialize has run. After that it is read from Preferences on every call, so
        // StaticUtils.setServerBase changes are seen.
        return sContext == null ? null : Preferences.getServerBase(sContext);
    }

    public static String getPrefix() {
        // Once initialized, this is read from Preferences on every call, so later changes there
        // show up.
        return sContext == null ? sPrefix : Preferences.getPrefix(sContext);
    }

    public static String getCacheDir() {
        return sCacheDir;
    }

    public static NetStateHelper getNetStateHelper() {
        return sNetStateHelper;
    }

    public static void setUserAgent(String userAgent) {
        sUserAgent = userAgent;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void setLogWriteOutPath(String path) {
        sLogWriteOutPath = path;
    }

    public static String getLogWriteOutPath() {
        return sLogWriteOutPath;
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static boolean isDebuggable() {
        return sDebuggable;
    }

    public static void setCheckoutLogToSDCard(boolean checkout) {
        sCheckoutLogToSDCard = checkout;
    }

    public static boolean isCheckoutLogToSDCard() {
        return sCheckoutLogToSDCard;
    }
}
