/*
 * Persists the signed-in user's session data and a set of app settings in one private
 * SharedPreferences file. The typed get/save helpers are what the session methods build on.
 * logonSuccess writes the logon state, token, uid and server data. offLine wipes the same data and
 * resets the in-memory helpers. The login token, server data and offline state are also passed to
 * the vendor Preferences store, so both stores must be updated together. Protocol-version keys get
 * the current uid appended, so each account keeps its own accepted versions.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.pay.PayCertificate;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.user.user.LogonCommandResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LocalPreferences {
    /**
     * Every read and write in this class goes through this single file, opened in MODE_PRIVATE so
     * only this app can read it.
     */
    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    /**
     * Name of the SharedPreferences file, not a key inside it.
     */
    public static final String SANDBOX = "shared_prefs";

    /**
     * Holds 3 after logonSuccess and 1 after offLine; isLoggedIn treats only 3 as signed in.
     */
    public static final String PREF_KEY_LOGON_STATE = "pref_key_logon_state";

    public static final String PREF_KEY_LAST_LOGON_ACCOUNT = "pref_key_last_logon_account";
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT_REGION = "pref_key_last_logon_account_region";

    /**
     * Written both here and in the vendor Preferences store by saveToken and logonSuccess, so the
     * two copies stay equal.
     */
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    /**
     * Holds the logon cookies as a Gson JSON array.
     */
    public static final String PREF_KEY_LOGON_COOKIE = "pref_key_logon_cookie";

    public static final String PREF_KEY_LAST_LOGON_UID = "pref_key_last_logon_uid";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";

    /**
     * Caches the computed device id so later calls skip StaticUtils.
     */
    public static final String PREF_KEY_DEVICE_ID = "pref_key_device_id";

    /**
     * Holds the last SystemInfoResponse as Gson JSON.
     */
    public static final String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";
    /**
     * Used as a prefix with the uid appended, so each account has its own stored version.
     */
    public static final String PREF_KEY_SERVICE_PROTOCOL_VERSION = "pref_key_service_protocol_version";
    public static final String PREF_KEY_PRIVACY_PROTOCOL_VERSION = "pref_key_privacy_protocol_version";
    public static final String PREF_KEY_SERVICE_CATEGORY_VERSION = "pref_key_service_category_version";

    public static final String PREF_KEY_LATEST_LOGON_VERSION = "pref_key_latest_logon_version";

    public static final String PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN = "pref_key_need_show_verify_alert_on_main";
    public static final String PREF_KEY_LAST_TIME_DIALOG_SWITCH_NEARBY_COMMUNITY
            = "pref_key_last_time_dialog_switch_nearby_community";
    public static final String PREF_KEY_SHOW_DIALOG_SWITCH_NEARBY_COMMUNITY
            = "pref_key_show_dialog_switch_nearby_community";

    public static final String PREF_KEY_INITIAL_SYNC_FAILED = "pref_key_initial_sync_failed";

    public static final String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";

    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";

    public static final String PARK_VIP_RESOURCE_TYPE_ID = "park_vip_resource_type_id";
    public static final String PREF_ALLOW_RENT_ID = "pref_allow_rent_id";
    public static final String PREF_SELECT_RESERVE_TIME_ID = "select_reserve_time_id";

    public static final String PREF_AGREEMENT_UPDATETIME_ID="pref_agreement_updatetime_id";

    public static final String PARKING_APPLY_FLOW_CASE_ID = "parking_apply_flow_case_id";

    public static final String PREF_SCENE_TYPE_ID = "pref_scene_type_id";

    public static final String PREF_KEY_APP_LANGUAGE = "pref_key_app_language";

    /**
     * With a null context this returns 0, not defaultValue, so getInt(null, k, 5) gives 0; the
     * other getters likewise fall back to 0, "" or false.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return 0;
        }
        return getPref(context).getInt(key, defaultValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after this sees the new value.
     */
    public static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putInt(key, value);
        editor.apply();

    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return 0;
        }
        return getPref(context).getLong(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return 0;
        }
        return getPref(context).getFloat(key, defaultValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return "";
        }
        return getPref(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return false;
        }
        return getPref(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing state reads as 1 (logged out), so a fresh install is never logged in.
     */
    public static boolean isLoggedIn(Context context) {
        if (context == null) {
            return false;
        }
        int state = getInt(context, PREF_KEY_LOGON_STATE, 1);
        return state == 3;
    }

    /**
     * Stored session fields are cleared in one batched apply before any helper is reset. The token
     * becomes "" and the uid becomes 0, so getToken and getUid give logged-out values afterwards.
     * Protocol-version keys then resolve under uid 0.
     */
    public static void offLine(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putInt(PREF_KEY_LOGON_STATE, 1);

        editor.putString(PREF_KEY_TOKEN, "");
        editor.putLong(PREF_KEY_LAST_LOGON_UID, 0);

        // Marks the first sync as failed so it counts as not done for the next session.
        editor.putBoolean(PREF_KEY_INITIAL_SYNC_FAILED, true);
        editor.remove("key_punch_time");

        editor.remove("key_punch_last_time");
        editor.remove(PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN);

        editor.remove("pref_userinfo");

        editor.remove(PREF_KEY_LOGON_COOKIE);

        editor.apply();

        // Resets the message session, web cookies, club, workbench and address state held in
        // memory, so no data from the old account stays behind.
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(0);
        WebUtils.clearCookies(context);
        ClubHelper.recycle();

        WorkbenchHelper.saveWorkbenchShowed(context, false);
        WorkbenchHelper.setCurrent(null);
        WorkbenchHelper.removePanelStatus();
        WorkbenchHelper.removePanelIndex();

        AddressHelper.setCurrent((AddressModel) null);

        // Mirrors the logout into the vendor store, which holds its own copy of the token.
        Preferences.offLine(context);
    }

    /**
     * Does nothing if context or response is null, so no state is changed and the vendor store is
     * not updated.
     */
    public static void logonSuccess(Context context, int region, String account, LogonCommandResponse response) {
        if (context == null) {
            return;
        }

        if (response == null) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putInt(PREF_KEY_LOGON_STATE, 3);
        // Records the app version code at this login.
        editor.putInt(PREF_KEY_LATEST_LOGON_VERSION, StaticUtils.getVersionCode());
        editor.putInt(PREF_KEY_LAST_LOGON_ACCOUNT_REGION, region);
        editor.putString(PREF_KEY_LAST_LOGON_ACCOUNT, account);
        editor.putLong(PREF_KEY_LAST_LOGON_UID, response.getUid());
        editor.putString(PREF_KEY_TOKEN, response.getLoginToken());
        editor.putString(PREF_KEY_CONTENT_SERVER, response.getContentServer());

        // Cookies are only written when the response has some; an empty or null list leaves any
        // earlier cookie value in place.
        if (CollectionUtils.isNotEmpty(response.getCookies())) {
            editor.putString(PREF_KEY_LOGON_COOKIE, GsonHelper.toJson(response.getCookies()));
        }

        // Access points go to MessagePreference rather than this file. The session uid is set once
        // the batch is applied.
        List<String> accessPoints = response.getAccessPoints();
        editor.apply();

        MessagePreference.saveAccessPoints(context, accessPoints);

        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(response.getUid());

        Preferences.logonSuccess(context, response.getLoginToken(), response.getContentServer(), response.getAccessPoints());
    }

    /**
     * Writes the token to both stores so the copies do not drift apart.
     */
    public static void saveToken(Context context, String token) {
        if (context == null) {
            return;
        }
        saveString(context, PREF_KEY_TOKEN, token);
        Preferences.saveString(context,PREF_KEY_TOKEN,token);

    }

    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return getString(context, PREF_KEY_TOKEN, "");
    }

    public static long getUid(Context context) {
        if (context == null) {
            return 0;
        }
        return getLong(context, PREF_KEY_LAST_LOGON_UID, 0);
    }

    public static String getAccount(Context context){
        if (context == null) {
            return "";
        }
        return getString(context,PREF_KEY_LAST_LOGON_ACCOUNT,"");
    }

    /**
     * A null default marks "not cached yet"; a stored empty string counts as cached and is
     * returned as is.
     */
    public static String getDeviceID(Context context) {
        if (context == null) {
            return "";
        }

        String deviceID = getString(context, PREF_KEY_DEVICE_ID, null);
        if (deviceID == null) {
            deviceID = StaticUtils.getDeviceID(context);
            // The computed id is only saved when an IMEI is available; without one it is computed
            // again on every call.
            if (!TextUtils.isEmpty(StaticUtils.getIMEI())) {
                saveString(context, PREF_KEY_DEVICE_ID, deviceID);
            }
        }
        return deviceID;
    }

    /**
     * The pay host is only saved when the response is non-null. Passing null to putString removes
     * the key, so a null response clears the stored system info.
     */
    public static void saveUserSystemInfo(Context context, SystemInfoResponse systemInfoResponse) {
        if (context == null) {
            return;
        }

        if (null != systemInfoResponse) {
            PayCertificate.savePayHost(context, systemInfoResponse.getSecurityPayServer());
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(PREF_KEY_USER_SYSTEM_INFO, systemInfoResponse == null ? null : GsonHelper.toJson(systemInfoResponse));
        editor.apply();
    }

    public static SystemInfoResponse getUserSystemInfo(Context context) {
        if (context == null) {
            return null;
        }

        return GsonHelper.fromJson(getString(context, PREF_KEY_USER_SYSTEM_INFO, null), SystemInfoResponse.class);
    }

    /**
     * Returns 0 when no system info is stored or its service protocol version is null. This remote
     * value can be compared with getLocalServiceProtocolVersion.
     */
    public static int getRemoteServiceProtocolVersion(Context context) {
        SystemInfoResponse systemInfoResponse = getUserSystemInfo(context);
        if (systemInfoResponse != null) {
            Integer remoteVersion = systemInfoResponse.getServiceProtocolVersion();
            if (remoteVersion != null) {
                return remoteVersion;
            }
        }

        return 0;
    }

    /**
     * Same fallback as the service version: 0 when the info or its privacy protocol version is
     * missing.
     */
    public static int getRemotePrivacyProtocolVersion(Context context) {
        SystemInfoResponse systemInfoResponse = getUserSystemInfo(context);
        if (systemInfoResponse != null) {
            Integer remoteVersion = systemInfoResponse.getPrivacyProtocolVersion();
            if (remoteVersion != null) {
                return remoteVersion;
            }
        }

        return 0;
    }

    /**
     * For uid 1024 the key becomes "pref_key_service_protocol_version1024"; a null version is
     * stored as 0.
     */
    public static void updateLocalServiceProtocolVersion(Context context, Integer version) {
        Integer versionToSave = version;
        if (version == null) {
            versionToSave = 0;
        }

        saveInt(context, PREF_KEY_SERVICE_PROTOCOL_VERSION + getUid(context), versionToSave);
    }

    /**
     * Reads the key for the current uid, so after offLine it reads the uid-0 key, which is 0
     * unless something was saved while logged out.
     */
    public static int getLocalServiceProtocolVersion(Context context) {
        return getInt(context, PREF_KEY_SERVICE_PROTOCOL_VERSION + getUid(context), 0);
    }

    /**
     * Uses the same per-uid key scheme as the service version, with the privacy prefix; null is
     * stored as 0.
     */
    public static void updateLocalPrivacyProtocolVersion(Context context, Integer version) {
        Integer versionToSave = version;
        if (version == null) {
            versionToSave = 0;
        }

        saveInt(context, PREF_KEY_PRIVACY_PROTOCOL_VERSION + getUid(context), versionToSave);
    }

    public static int getLocalPrivacyProtocolVersion(Context context) {
        return getInt(context, PREF_KEY_PRIVACY_PROTOCOL_VERSION + getUid(context), 0);
    }

    /**
     * Skips the call when context is null or Utils.isNullString reports the key, so no editor is
     * opened for such input.
     */
    public static void remove(Context context, String key) {
        if (context == null || Utils.isNullString(key)) {
            return;
        }

        SharedPreferences.Editor editor = getPref(context).edit();
        editor.remove(key);
        editor.apply();
    }

}
