/*
 * Stores smart-card settings in one private SharedPreferences file named by SANDBOX, and every
 * specific getter and setter goes through the generic string and boolean helpers. The auto-open,
 * pay and access switches append the uid from LocalPreferences to their keys, while the user
 * config JSON, card location and router URL are shared across users. saveUserConfig copies the
 * server's display config into public static flags, which also set the defaults for the pay and
 * access switches. It then clears the switches of hidden cards, stores the response as JSON and
 * posts UpdateUserConfigEvent. Because the flags live only in static fields, a new process starts
 * with both defaults true and both display flags false until saveUserConfig runs again.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.DragableImageView;
import com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardDisplayConfig;
import com.taltevo.rest.user.SmartCardType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CardPreferences {

    private static final String PREF_KEY_SUPPORT_ACCESS = "pref_key_support_access";
    private static final String PREF_KEY_SUPPORT_PAY = "pref_key_support_pay";
    private static final String PREF_KEY_AUTO_OPEN = "pref_key_auto_open";
    public static  final String PREF_KEY_USER_CONFIG = "pref_key_user_config";
    private static final String PREF_KEY_HOMEPAGE_CARD_LOCATION = "pref_key_homepage_card_location";
    private static final String PREF_KEY_SMART_CARD_ROUTER_URL = "pref_key_smart_card_router_url";

    public static final String SANDBOX = "shared_prefs_card";

    public static final int TIME_PERIOD = 30;

    /**
     * Used as the default by isSupportAccess and isSupportPay when the user has not saved a value;
     * saveUserConfig overwrites them.
     */
    private static boolean ACCESS_DEFAULT_CHECKED = true;
    private static boolean PAY_DEFAULT_CHECKED = true;
    /**
     * False until saveUserConfig sees a display config for that card type.
     */
    public static boolean ACCESS_DISPLAY;
    public static boolean PAY_DISPLAY;

    /**
     * A null context yields an empty string rather than defValue.
     */
    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A null context yields false whatever defValue is.
        if (context == null) return false;
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) return ;
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveUserConfig(Context context, GetUserConfigAfterStartupResponse value) {
        if (context == null) {
            return;
        }

        if (null != value && null != value.getSmartCardInfo()) {
            List<SmartCardDisplayConfig> configs = value.getSmartCardInfo().getDisplayConfigs();
            // Only the access and pay types change the flags; other types, and codes fromCode
            // cannot map, are skipped. A type missing from the list keeps its previous flag
            // values.
            if (CollectionUtils.isNotEmpty(configs)) {
                for (SmartCardDisplayConfig displayConfig : configs) {
                    SmartCardType type = SmartCardType.fromCode(displayConfig.getSmartCardType());
                    if (null != type) {
                        // Any code that does not map to TRUE counts as false.
                        boolean display = TrueOrFalseFlag.fromCode(displayConfig.getIsDisplay()) == TrueOrFalseFlag.TRUE;
                        boolean defaultChecked = TrueOrFalseFlag.fromCode(displayConfig.getDefaultValue()) == TrueOrFalseFlag.TRUE;
                        switch (type) {
                            case SMART_CARD_ACLINK:
                                ACCESS_DISPLAY = display;
                                ACCESS_DEFAULT_CHECKED = defaultChecked;
                                break;
                            case SMART_CARD_PAY:
                                PAY_DISPLAY = display;
                                PAY_DEFAULT_CHECKED = defaultChecked;
                                break;
                        }
                    }
                }
            }
            // Saved whenever smart card info is present, even when the config list is empty.
            saveRouterUrl(context, value.getSmartCardInfo().getSmartCardRouteUrl());
        }

        // 刷新清空已选
        if (!ACCESS_DISPLAY) {
            // This also runs when value is null, using whatever the flags hold, so in a fresh
            // process both switches of the current uid are turned off.
            saveSupportAccess(context, false);
        }
        if (!PAY_DISPLAY) {
            saveSupportPay(context, false);
        }

        SharedPreferences prefs = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Storing null removes the key, so a null response clears the cached config.
        editor.putString(PREF_KEY_USER_CONFIG, null == value ? null : GsonHelper.toJson(value));
        editor.apply();

        // Posted after apply, so subscribers that read these preferences already see the new
        // values.
        EventBus.getDefault().post(new UpdateUserConfigEvent());
    }

    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        if (context == null) {
            return null;
        }

        String json = getString(context, PREF_KEY_USER_CONFIG, null);
        return GsonHelper.fromJson(json, GetUserConfigAfterStartupResponse.class);
    }

    public static boolean isAutoOpen(Context context) {
        if (null == context) return false;
        // The key is the prefix plus the uid; uid 42 gives pref_key_auto_open42, so each signed-in
        // user keeps a separate switch.
        return getBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), false);
    }

    public static void saveAutoOpen(Context context, boolean checked) {
        if (null == context) return;
        saveBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), checked);
    }

    public static boolean isSupportPay(Context context) {
        if (null == context) return false;
        // The default is read at call time, so a user who never toggled the switch sees the
        // server's current default.
        return getBoolean(context, PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context), PAY_DEFAULT_CHECKED);
    }

    public static void saveSupportPay(Context context, boolean checked) {
        if (null == context) return ;
        saveBoolean(context, PREF_KEY_SUPPORT_PAY + LocalPreferences.getUid(context), checked);
    }

    public static boolean isSupportAccess(Context context) {
        if (null == context) return false;
        return getBoolean(context, PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context), ACCESS_DEFAULT_CHECKED);
    }

    public static void saveSupportAccess(Context context, boolean checked) {
        if (null == context) return ;
        saveBoolean(context, PREF_KEY_SUPPORT_ACCESS + LocalPreferences.getUid(context), checked);
    }

    public static DragableImageView.Location getHomepageCardLocation(Context context) {
        if (null == context) return null;
        String json = getString(context, PREF_KEY_HOMEPAGE_CARD_LOCATION, null);
        // Reads the JSON written by saveHomepageCardLocation; the location is shared across users.
        return GsonHelper.fromJson(json, DragableImageView.Location.class);
    }

    public static void saveHomepageCardLocation(Context context, DragableImageView.Location location) {
        if (null == context) return ;
        // A null location stores null, which removes the key.
        saveString(context, PREF_KEY_HOMEPAGE_CARD_LOCATION, null == location ? null : GsonHelper.toJson(location));
    }

    public static void saveRouterUrl(Context context, String value) {
        if (null == context) return ;
        saveString(context, PREF_KEY_SMART_CARD_ROUTER_URL, value);
    }
    public static String getRouterUrl(Context context) {
        // A null context returns null here, unlike getString's empty string.
        if (null == context) return null;
        return getString(context, PREF_KEY_SMART_CARD_ROUTER_URL, null);
    }
}
