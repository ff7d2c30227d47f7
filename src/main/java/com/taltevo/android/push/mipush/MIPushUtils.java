/*
 * Registers the app with Xiaomi push. isEnable requires non-empty app id and app key string
 * resources and a MIUI device. init then registers through MiPushClient only in the main process,
 * and the result is delivered to MiPushMessageReceiver. clearMiPushNotification clears Xiaomi push
 * notifications through MiPushClient.
 */
package com.taltevo.android.push.mipush;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.Utils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MIPushUtils {

    public static boolean isEnable() {

        String appId = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
        String appKey = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        return !Utils.isNullString(appId) && !Utils.isNullString(appKey) && OSUtils.isMIUI();
    }

    public static void init() {
        if (!isEnable()) {
            return;
        }
        // 注册push服务，注册结果回调到MiPushMessageReceiver.onReceiveRegisterResult
        if(shouldInit()) {
            // The resources are read again here; isEnable has already confirmed that both are
            // non-empty.
            String appId = TaltevoApp.getContext().getResources().getString(R.string.mipush_appid);
            String appKey = TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
            MiPushClient.registerPush(TaltevoApp.getContext(), appId, appKey);
        }

    }

    //判断主进程
    private static boolean shouldInit() {
        ActivityManager am = ((ActivityManager) TaltevoApp.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        // Without an ActivityManager or a process list, registration is skipped rather than
        // assumed.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        String mainProcessName = TaltevoApp.getContext().getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The main process is the one with this pid and a name equal to the package name; a
            // process with any other name gets false and does not register.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void clearMiPushNotification() {
        MiPushClient.clearNotification(TaltevoApp.getContext());
    }
}
