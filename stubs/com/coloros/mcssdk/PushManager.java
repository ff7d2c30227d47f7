// Stand-in for OPPO push (com.coloros.mcssdk): a vendor jar, not on Maven Central, that needs ColorOS's push
// service. Plain stand-in: it reports the service as missing. Written from the app's callers.
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * OPPO push as on a phone without the ColorOS push service: isSupportPush says no, and a call that
 * has a callback gets ERROR_SERVICE_MISSING there.
 */
public class PushManager {

    /** The result code for "no push service on this device". */
    public static final int ERROR_SERVICE_MISSING = -2;

    private static final PushManager INSTANCE = new PushManager();

    private PushCallback pushCallback;
    private String appKey;
    private String appSecret;
    private boolean paused;
    private final List<String> aliases = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Whether the device has the OPPO push service: never here. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        setAppKeySecret(appKey, appSecret);
        setPushCallback(callback);
        if (pushCallback != null) {
            // Here the callback runs at once on the caller's thread; the real SDK reports later,
            // from the push service.
            pushCallback.onRegister(ERROR_SERVICE_MISSING, null);
        }
    }

    public void unRegister() {
        if (pushCallback != null) {
            pushCallback.onUnRegister(ERROR_SERVICE_MISSING);
        }
    }

    public void getRegister() {
        if (pushCallback != null) {
            pushCallback.onRegister(ERROR_SERVICE_MISSING, null);
        }
    }

    public void setAppKeySecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void setPushCallback(PushCallback callback) {
        this.pushCallback = callback;
    }

    public void pausePush() {
        paused = true;
    }

    public void resumePush() {
        paused = false;
    }

    public void getPushStatus() {
        if (pushCallback != null) {
            pushCallback.onGetPushStatus(ERROR_SERVICE_MISSING, paused ? 1 : 0);
        }
    }

    public String getSDKVersion() {
        return "stub";
    }

    /** The version of the device's push service: none here. */
    public String getPushVersionName() {
        return "";
    }

    /** Would limit pushes to these week days and hours; nothing is pushed here anyway. */
    public void setPushTime(List<Integer> weekDays, int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setAliases(List<String> aliases) {
        this.aliases.clear();
        if (aliases != null) {
            this.aliases.addAll(aliases);
        }
    }
}
