/*
 * Static wrapper around the mcssdk PushManager singleton. init first checks that the device
 * supports this push service, then reads the app key and secret from the application's manifest
 * meta-data, then registers with the shared OPushCallBack so that registration results reach it.
 * Each other method forwards directly to the singleton and adds no checks of its own.
 */
package com.taltevo.android.push.oppo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushCallback;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class OPushManager {
    /**
     * Every init call shares this one callback instance. setPushCallback passes a different
     * callback to the SDK but does not change this field.
     */
    private static PushCallback mPushCallback = new OPushCallBack();

    public static void init() {
        boolean isSupportPush = PushManager.isSupportPush(TaltevoApp.getContext());
        // On an unsupported device the error is logged and nothing else happens: no credentials
        // are read and no registration is made.
        if (!isSupportPush) {
            ELog.e(OPushManager.class.getSimpleName(), "oppo push unsupport!!!");
            return;
        }

        // Both values stay null if the package lookup throws, and the check below then turns that
        // into an early return.
        String appSecret = null;
        String appKey = null;
        try {
            PackageManager packageManager = TaltevoApp.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(TaltevoApp.getContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            // Both values come from meta-data entries named oppo_appKey and oppo_appSecret on the
            // application element.
            appKey = applicationInfo.metaData.getString("oppo_appKey");
            appSecret = applicationInfo.metaData.getString("oppo_appSecret");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Registration needs both values. If either is null or empty, init returns without a log
        // entry, unlike the unsupported-device case above.
        if (Utils.isNullString(appKey) || Utils.isNullString(appSecret)) {
            return;
        }
        // The SDK reports the outcome to mPushCallback, whose onRegister saves the prefixed id.
        PushManager.getInstance().register(TaltevoApp.getContext(), appKey, appSecret, mPushCallback);
    }

    public static void unRegister() {
        PushManager.getInstance().unRegister();
    }

    public static void getRegister() {
        PushManager.getInstance().getRegister();
    }

    public static void setAppKeySecret(String appKey, String appSecret) {
        PushManager.getInstance().setAppKeySecret(appKey, appSecret);
    }

    public static void setPushCallback(PushCallback pushCallback) {
        PushManager.getInstance().setPushCallback(pushCallback);
    }

    public static void pausePush() {
        PushManager.getInstance().pausePush();
    }

    public static void resumePush() {
        PushManager.getInstance().resumePush();
    }

    /**
     * Returns nothing. Any status the SDK reports arrives through a callback such as
     * onGetPushStatus.
     */
    public static void getPushState() {
        PushManager.getInstance().getPushStatus();
    }

    public static String getSDKVersion() {
        return PushManager.getInstance().getSDKVersion();
    }

    public static String getPushVersion() {
        return PushManager.getInstance().getPushVersionName();
    }

    /**
     * Passes a weekly window straight through: weekDays names the days, and the start and end hour
     * and minute bound the time of day. No range is checked here.
     */
    public static void setPushTime(List<Integer> weekDays, int startHour, int startMinute, int endHour, int endMinute) {
        PushManager.getInstance().setPushTime(weekDays, startHour, startMinute, endHour, endMinute);
    }

}
