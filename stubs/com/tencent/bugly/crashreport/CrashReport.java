// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): the served artifact
// needs its native libBugly_Native.so, which cannot load on the JVM (Robolectric), and it
// uploads to Tencent's servers. This one keeps the calls the app makes and only logs crashes
// locally (logcat), without uploading. Written from the callers.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

/**
 * A local crash reporter: after initCrashReport, uncaught exceptions are logged with the app id,
 * version and scene tag, then passed on to the previous handler; closeBugly stops that.
 */
public class CrashReport {

    private static final String TAG = "CrashReport";

    private static volatile boolean sInitialized;
    private static volatile boolean sClosed;
    private static volatile int sUserSceneTag;
    private static String sAppId;
    private static UserStrategy sStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        sAppId = appId;
        sStrategy = strategy;
        sClosed = false;
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        if (strategy != null && !strategy.uploadProcess) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                if (!sClosed) {
                    UserStrategy s = sStrategy;
                    Log.e(TAG, "crash in " + thread.getName() + " (app " + sAppId
                            + ", version " + (s == null ? null : s.appVersion)
                            + ", scene " + sUserSceneTag + ")", error);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
        if (isDebug) {
            Log.d(TAG, "crash report on for " + appId);
        }
    }

    /** Stops reporting. */
    public static void closeBugly() {
        sClosed = true;
    }

    public static void setUserSceneTag(Context context, int tagId) {
        sUserSceneTag = tagId;
    }

    public static int getUserSceneTagId(Context context) {
        return sUserSceneTag;
    }

    /**
     * Would watch the page's JavaScript errors; pages run without that here. Returns whether the
     * monitor is on.
     */
    public static boolean setJavascriptMonitor(WebView webView, boolean autoInject) {
        return false;
    }

    /** Settings of the reporter. */
    public static class UserStrategy {
        private final Context context;
        boolean uploadProcess = true;
        String appVersion;
        String appPackageName;
        long appReportDelay;

        public UserStrategy(Context context) {
            this.context = context;
        }

        /** Whether this process reports crashes. */
        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        /** Delay in ms before the reporter starts. */
        public UserStrategy setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
            return this;
        }
    }
}
