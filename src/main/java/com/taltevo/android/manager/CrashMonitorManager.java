/*
 * Sets up Bugly crash reporting from the build type and keeps its user scene tag matched to that
 * build type. init picks the release or debug app id, limits uploading to the main process, and
 * sets the version, the package and a 3-second delayed start. It then tags the scene and, for
 * non-release builds, may shut reporting off again according to a developer preference.
 * resetBuglySceneTag and isChangeSceneTag share the same three tag ids, so a caller can detect a
 * tag outside that set and restore the build's own.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CrashMonitorManager {

    private static final String TAG = "CrashMonitorManager";

    /**
     * Scene tag ids for the three build types; isChangeSceneTag treats any other id as a changed
     * tag.
     */
    private static final int BUGLY_USER_SCENE_TAG_RELEASE = 71751;
    private static final int BUGLY_USER_SCENE_TAG_DEBUG = 71752;
    private static final int BUGLY_USER_SCENE_TAG_BETA = 71753;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        String appId = application.getString(R.string.bugly_appid);
        // Debug and beta builds both report to the debug app id; every other build type uses the
        // release one.
        if (TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("debug") ||
                TaltevoApp.getBaseConfig().getBuildType().equalsIgnoreCase("beta")) {
            // 测试
            appId = application.getString(R.string.bugly_appid_debug);
        }
        String pkgName = application.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // Only the process whose name equals the package name uploads, and a name that cannot be
        // read counts as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(pkgName));//设置是否为上报进程
        strategy.setAppVersion(TaltevoApp.getBaseConfig().getVersionName());//设置App的版本号
        strategy.setAppPackageName(TaltevoApp.getBaseConfig().getApplicationId());//设置App的包名
        strategy.setAppReportDelay(3000);//设置bugly异步初始化的时间(毫秒)
        // Bugly's debug mode is on only for the debug build type, not for beta.
        CrashReport.initCrashReport(application, appId, "debug".equalsIgnoreCase(TaltevoApp.getBaseConfig().getBuildType()), strategy);
        resetBuglySceneTag(context); //按构建类型设置场景标签
        // Reporting is initialised first and then closed if disabled. Beta builds keep it unless
        // the developer option is switched off (default true), other non-release builds drop it
        // unless the option is switched on (default false), and release builds always keep it.
        if (!"release".equalsIgnoreCase(TaltevoApp.getBaseConfig().getBuildType())) {
            if ("beta".equalsIgnoreCase(TaltevoApp.getBaseConfig().getBuildType())) {
                if (!LocalPreferences.getBoolean(application, "developer_options_bugly", true)){
                    closeBugly();
                }
            } else {
                if (!LocalPreferences.getBoolean(application, "developer_options_bugly", false)){
                    closeBugly();
                }
            }
        }
    }

    public static void closeBugly() {
        CrashReport.closeBugly();
    }


    public static void setUserSceneTag(Context context, int buglySceneTag) {
        CrashReport.setUserSceneTag(context.getApplicationContext(), buglySceneTag);
    }

    /**
     * bugly中只保存这三个场景
     *
     * @param context
     */
    public static void resetBuglySceneTag(Context context) {
        if ("release".equalsIgnoreCase(TaltevoApp.getBaseConfig().getBuildType())) {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_RELEASE);
        } else if ("beta".equalsIgnoreCase(TaltevoApp.getBaseConfig().getBuildType())) {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_BETA);
        } else {
            setUserSceneTag(context.getApplicationContext(), BUGLY_USER_SCENE_TAG_DEBUG);
        }
    }

    public static boolean isChangeSceneTag(Context context) {
        // Returns true when the current tag is none of the three build-type ids.
        int tag = CrashReport.getUserSceneTagId(context.getApplicationContext());
        return !(tag == BUGLY_USER_SCENE_TAG_RELEASE
                || tag == BUGLY_USER_SCENE_TAG_BETA
                || tag == BUGLY_USER_SCENE_TAG_DEBUG);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes, and readLine stops only at a
            // line break. trim strips the trailing NULs because they sort below the space
            // character, and an empty file yields null from readLine.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after a read failure.
        return null;
    }




}
