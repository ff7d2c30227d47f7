/*
 * Static entry points that turn a Bundle of routing parameters into navigation to access-control,
 * park-bus, face-photo, key, management and monitoring screens. The two access-control entries
 * build an AccessCapability from integer flags, stop with a toast when neither QR nor smart
 * opening is supported, cache the capability as JSON, then open a home screen. The management and
 * monitoring entries pick a screen by owner type and record that type in the "aclink" MMKV store
 * before navigating. The remaining entries forward at most one bundle value to a target activity
 * or to the router's openDoor.
 */
package com.taltevo.android.vendor.module.aclink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseSceneActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkEnterpriseActivity;
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType;
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity;
import com.taltevo.android.vendor.module.aclink.develop.AclinkTestActivity;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivity;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.controller.AccessControlRouterAction;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;
import com.taltevo.android.vendor.module.parkbus.ParkBusActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.tencent.mmkv.MMKV;

import timber.log.Timber;

public class Navigation {

    public static void actionAccessControl(Context context, Bundle bundle) {
        AccessCapability accessCapability = new AccessCapability();
        // A bundle from NFC carries the same flags under two-letter keys, any other source under
        // full names; Bundle.getInt yields 0 for an absent key, so a flag the source omits counts
        // as unsupported. Example: an NFC bundle with qr=1 and no sm gives supportQR 1 and
        // supportSmart 0.
        if (bundle.getInt("isFromNFC") == 0) {
            accessCapability.setSupportQR(bundle.getInt("isSupportQR"));
            accessCapability.setSupportSmart(bundle.getInt("isSupportSmart"));
            accessCapability.setShowMyKey(bundle.getInt("isSupportKeyShowing"));
            accessCapability.setHighlight(bundle.getInt("isHighlight"));
            accessCapability.setSupportFace(bundle.getInt("isSupportFace"));
            accessCapability.setSupportLongRange(bundle.getInt("isSupportLongRange"));
            accessCapability.setSupportCode(bundle.getInt("isSupportCode"));
            accessCapability.setSupportCard(bundle.getInt("isSupportCard"));
        } else {
            accessCapability.setSupportQR(bundle.getInt("qr"));
            accessCapability.setSupportSmart(bundle.getInt("sm"));
            accessCapability.setShowMyKey(bundle.getInt("ks"));
            accessCapability.setHighlight(bundle.getInt("hl"));
            accessCapability.setSupportFace(bundle.getInt("sf"));
            accessCapability.setSupportLongRange(bundle.getInt("lr"));
            accessCapability.setSupportCode(bundle.getInt("co"));
            accessCapability.setSupportCard(bundle.getInt("ca"));
        }
        // These three are read under the same keys in both cases; appId becomes 0 and sn an empty
        // string when absent.
        accessCapability.setAppId(bundle.getLong("appId"));
        accessCapability.setSn(bundle.getString("sn", ""));
        accessCapability.setFromNFC(bundle.getInt("isFromNFC"));


        // Only the QR and smart flags gate entry: a bundle with face set to 1 but QR and smart
        // both 0 shows the unsupported toast and returns before anything is cached or opened.
        if (accessCapability.isSupportQR() == 0 && accessCapability.isSupportSmart() == 0) {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
            return;
        }

        // The same JSON is cached and passed to the home screen, so both copies match at launch.
        CacheAccessControl.cacheAccessCapapility(context, GsonHelper.toJson(accessCapability));
        AclinkHomeActivity.actionActivity(context, bundle.getString("displayName"), bundle.getBoolean("backToMain"), GsonHelper.toJson(accessCapability));
    }

    /**
     * Reads only the full-name keys and six flags, leaving code, card, sn and NFC origin unset,
     * and opens the older access-control screen instead of the home screen.
     */
    public static void actionAccessControlOld(Context context, Bundle bundle) {
        AccessCapability accessCapability = new AccessCapability();
        accessCapability.setSupportQR(bundle.getInt("isSupportQR"));
        accessCapability.setSupportSmart(bundle.getInt("isSupportSmart"));
        accessCapability.setShowMyKey(bundle.getInt("isSupportKeyShowing"));
        accessCapability.setHighlight(bundle.getInt("isHighlight"));
        accessCapability.setSupportFace(bundle.getInt("isSupportFace"));
        accessCapability.setSupportLongRange(bundle.getInt("isSupportLongRange"));
        accessCapability.setAppId(bundle.getLong("appId"));

        // Same gate as the newer entry: without QR or smart support nothing is cached.
        if (accessCapability.isSupportQR() == 0 && accessCapability.isSupportSmart() == 0) {
            ToastManager.showToastShort(context, context.getString(R.string.unsupport));
            return;
        }
        CacheAccessControl.cacheAccessCapapility(context, GsonHelper.toJson(accessCapability));
        AccesscontrolActivity.actionActivity(context, bundle.getString("displayName"), 2, 0);
    }

    public static void actionParkBus(Context context, Bundle bundle) {
        ParkBusActivity.actionActivity(context, bundle.getString("displayName"));
    }


    /**
     * Bundle.getString returns null for an absent hardwareId, and the value is handed to openDoor
     * as is.
     */
    public static void actionRemoteOpenDoor(Context context, Bundle bundle) {
        String hardwareId = bundle.getString("hardwareId");
        AccessControlRouterAction.INSTANCE.openDoor(context, hardwareId);
    }

    public static void actionFacePhoto(Context context, Bundle bundle) {
        FaceActivity.actionActivity(context, bundle.getString("displayName"));
    }

    public static void actionShotFacePhoto(Context context, Bundle bundle) {
        ShotFaceActivity.actionActivity(context);
    }

    public static void actionAccessControlTest(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, AclinkTestActivity.class));
    }

    public static void actionAccessManage(Context context, Bundle bundle) {
        // A missing ownerType defaults to the community code, so only an explicit enterprise code
        // takes the enterprise path.
        byte ownerType = bundle.getByte("ownerType", AclinkValueOwnerType.COMMUNITY.getCode().byteValue());
        MMKV monitor = MMKV.mmkvWithID("aclink");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()) {
            // The owner type is stored under ac_owner_type before navigating; the enterprise
            // branch stores the byte read from the bundle, the community branch the community
            // code's int value.
            monitor.encode("ac_owner_type", ownerType);
            AclinkEnterpriseActivity.actionActivity(context, bundle);
        } else {
            monitor.encode("ac_owner_type", AclinkValueOwnerType.COMMUNITY.getCode().intValue());
            // Tags the forwarded bundle with the MANAGE module type before opening scene choice;
            // this writes into the caller's bundle.
            bundle.putInt("type", ModuleType.MANAGE.getCode());
            AclinkChooseSceneActivity.actionActivity(context, bundle);
        }
    }

    public static void actionAccessMonitor(Context context, Bundle bundle) {
        // Same selection as actionAccessManage but for monitoring: an enterprise code opens the
        // monitor screen directly, anything else opens scene choice tagged MONITOR, with the type
        // stored under monitor_owner_type.
        byte ownerType = bundle.getByte("ownerType", AclinkValueOwnerType.COMMUNITY.getCode().byteValue());
        Timber.d(String.valueOf(ownerType));
        MMKV monitor = MMKV.mmkvWithID("aclink");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()) {
            monitor.encode("monitor_owner_type", ownerType);
            MonitorActivity.actionActivity(context, bundle);
        } else {
            monitor.encode("monitor_owner_type", AclinkValueOwnerType.COMMUNITY.getCode().intValue());
            bundle.putInt("type", ModuleType.MONITOR.getCode());
            AclinkChooseSceneActivity.actionActivity(context, bundle);
        }
    }

    public static void actionMyKeys(Context context, Bundle bundle) {
        // Ignores the bundle and always passes a fixed 0.
        MykeyActivity.actionActivity(context, 0);
    }

    public static void actionKeys(Context context, Bundle bundle) {
        // appId is read as a long and is 0 when absent.
        MySmartCardKeyActivity.actionActivity(context, bundle.getLong("appId"));
    }
}
