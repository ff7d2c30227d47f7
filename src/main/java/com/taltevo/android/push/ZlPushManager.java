/*
 * Starts the push clients and decides which channel's identity is kept. init starts Getui, Xiaomi,
 * OPPO and Meizu, while Huawei needs an Activity and is started separately. Identities are stored
 * as "prefix:id" in PushPreferences. isSystemPushEnable reads that prefix to tell whether a vendor
 * channel is already recorded. savePushIdentify consults it, so once a vendor identity is stored,
 * later identities are refused.
 */
package com.taltevo.android.push;

import android.app.Activity;

import com.coloros.mcssdk.PushManager;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.push.flyme.FlymePushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.push.huawei.HuaweiPushUtils;
import com.taltevo.android.push.mipush.MIPushUtils;
import com.taltevo.android.push.oppo.OPushManager;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class ZlPushManager {
    public static void init() {
        GtPushManager.init();
        MIPushUtils.init();
        OPushManager.init();
        FlymePushManager.init();
    }

    public static void initHuaweiPush(Activity activity) {
        if (HuaweiPushUtils.isPushEnable()) {
            HuaweiPushUtils.init(TaltevoApp.getApplication(), activity);
            HuaweiPushUtils.connect(activity);
        }
    }

    /**
     * 是否使用厂商推送
     * @return
     */
    public static boolean isSystemPushEnable() {
        try {
            String pushIdentify = PushPreferences.getPushIdentify();
            // Examples: "xiaomi:abc" gives true; "getui:abc" gives false because getui is not a
            // vendor prefix; "xiaomi:" splits into one element, so split[1] throws and the catch
            // returns false.
            if (pushIdentify.contains(":")) {
                String[] split = pushIdentify.split(":");
                if ((split[0].equals("huawei") || split[0].equals("xiaomi") || split[0].equals("oppo") || split[0].equals("meizu")) && ! Utils.isNullString(split[1])) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置别名，目前仅oppo推送生效
     * @param tags
     */
    public static void setAliases(List<String> tags) {
        String pushIdentify = PushPreferences.getPushIdentify();
        if (pushIdentify.contains(":")) {
            String[] split = pushIdentify.split(":");
            if (split.length <= 0) {
                return;
            }
            if (split[0] == null) {
                return;
            }
            // Only the oppo prefix acts; other prefixes, and identities without a colon, leave
            // aliases untouched.
            if (split[0].equals("huawei")) {
            } else if (split[0].equals("xiaomi")) {
            } else if (split[0].equals("oppo")) {
                PushManager.getInstance().setAliases(tags);
            } else if (split[0].equals("meizu")) {
            } else if (split[0].equals("getui")) {

            }
        }
    }

    /**
     * Synchronized so registration callbacks arriving together check and save one at a time. When
     * false is returned, nothing is saved and GetUserInfoService is not started.
     */
    public static synchronized boolean savePushIdentify(String pushIdentify) {
        if (isSystemPushEnable()) {
            return false;
        }
        PushPreferences.savePushIdentify(pushIdentify);
        GetUserInfoService.startService(TaltevoApp.getContext());
        return true;
    }
}
