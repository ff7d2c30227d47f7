/*
 * Defines the action strings that senders and receivers share, mostly for local broadcasts, as
 * static constants. Each value joins the application id from TaltevoApp's base config with a fixed
 * suffix, and the join is done once, in the class's static initialization. A receiver only matches
 * a broadcast whose action is the same full string, so callers must use these constants rather
 * than typing the suffix themselves. Most suffixes begin with ".localaction.", but several use
 * other segments.
 */
package com.taltevo.android.app.actions;

import com.taltevo.android.app.TaltevoApp;

/**
 *  These are the global action list, those strings you can use in any place --
 *   <p>e.g. localBroadcast,</p>
 *
 */
public class EHAction {
    /**
     * 本地广播
     */
    public static final String EH_LOCAL_ACTION_DATA_SYNC = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.data_sync";
    /**
     * Every action string is prefixed with the application id, so two builds with different ids
     * never receive each other's broadcasts. The id is read when this class is first loaded, so
     * TaltevoApp's base config must already be set by then.
     */
    public static final String EH_LOCAL_ACTION_JOIN_GROUP_BY_QRCODE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.join_group_by_qrcode";
    /**
     * Check-in and sign-up cancellation each get their own action, so a receiver that registers
     * for one of them does not receive the other.
     */
    public static final String EH_LOCAL_ACTION_CHECK_IN_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.check_in_activity";
    public static final String EH_LOCAL_ACTION_CANCEL_SIGN_UP_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.cancel_sign_up_activity";

    /**
     * The share request and its callback use different suffixes ("wx_share" and
     * "wx_share_callback"), so a receiver listening for one never gets the other.
     */
    public static final String EH_LOCAL_ACTION_WX_SHARE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.wx_share";
    /**
     * The constant's name leaves out "share", but the string it holds ends in "wx_share_callback",
     * and matching is done on that string.
     */
    public static final String EH_LOCAL_ACTION_WX_CALLBACK = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.wx_share_callback";
    public static final String EH_LOCAL_ACTION_QRCODE_SERVICE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.qrcode_service";
    public static final String EH_LOCAL_ACTION_CHECK_BARCODE_SERVICE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.check_barcode_service";
    public static final String EH_LOCAL_ACTION_WEBVIEW_BACK_PRESSED = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_back_pressed";
    public static final String EH_LOCAL_ACTION_WEBVIEW_BACKGROUND_TO_FOREGROUND = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_background_to_foreground";
    public static final String EH_LOCAL_ACTION_WEBVIEW_MENU_CLICK = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.webview_menu_click";
    public static final String EH_LOCAL_ACTION_OFFLINE_APPS_UPGRADE = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.offline_apps_upgrade";
    /**
     * The suffix is "biz_preprocess", with no underscore between "pre" and "process", even though
     * the constant's name has one.
     */
    public static final String EH_LOCAL_ACTION_BIZ_PRE_PROCESS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.biz_preprocess";
    public static final String EH_LOCAL_ACTION_SYNC_GROUP_MEMBERS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.sync_group_members";
    public static final String EH_LOCAL_ACTION_STATISTICS = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.statistics";
    public static final String EH_LOCAL_ACTION_GET_USER_INFO = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_info";
    public static final String EH_LOCAL_ACTION_GET_USER_CONFIG = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_config";
    public static final String EH_LOCAL_ACTION_SYNC_ACTIVITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.sync_activity";
    public static final String EH_LOCAL_ACTION_VERSION_CHECKER = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.version_checker";//版本更新
    public static final String EH_LOCAL_ACTION_SHARE_NOTIFY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.share_notify";

    /**
     * This action and the two below it skip the ".localaction." segment and end in
     * ".beacon.action", ".upload.finish" and ".choose.finish", so a filter built on the
     * ".localaction." form will not match them.
     */
    public static final String EH_BEACON_ACTION = TaltevoApp.getBaseConfig().getApplicationId() + ".beacon.action";
    public static final String EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER = TaltevoApp.getBaseConfig().getApplicationId() + ".upload.finish";
    public static final String EH_LOCAL_ACTION_CHOOSE_FINISH_NOTIFIER = TaltevoApp.getBaseConfig().getApplicationId() + ".choose.finish";
    
    /**
     * Like the other ".localaction." entries, the full value is the application id followed by
     * ".localaction.automatic_punch".
     */
    public static final String EH_LOCAL_ACTION_AUTOMATIC_PUNCH = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.automatic_punch";

    public static final String EH_LOCAL_ACTION_FIND_NEARBY_COMMUNITY = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.find_nearby_community";
    public static final String EH_LOCAL_ACTION_GET_USER_TRACKCONF = TaltevoApp.getBaseConfig().getApplicationId() + ".localaction.get_user_trackconf";

    /**
     * This value also has no ".localaction." segment and ends in ".aclink.main".
     */
    public static final String EH_LOCAL_ACLINK_MAIN = TaltevoApp.getBaseConfig().getApplicationId() + ".aclink.main";
}
