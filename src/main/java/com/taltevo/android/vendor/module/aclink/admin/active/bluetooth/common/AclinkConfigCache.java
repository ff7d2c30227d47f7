/*
 * Saves the signed-in user's access-control data as JSON strings in local preferences and reads it
 * back, with one preference key per kind of data. Each cache method serializes its value through
 * GsonHelper and overwrites whatever that key held before. The loaders for door key, QR key,
 * park-bus QR key, door-group key and elevator setting compare the user id stored in the data with
 * the user from UserCacheSupport, and they return null when the id is zero or there is no match.
 * Access capability, RSA key and Wi-Fi config are returned with no user check. Every key is a
 * single slot, so each save replaces the last one, whoever saved it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.common.temp.RsaKey;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class AclinkConfigCache {

    /**
     * Each key holds exactly one JSON value. Renaming a key string leaves data saved under the old
     * name unreachable.
     */
    private static final String PREF_KEY_BTKEY         = "pref_key_btkey";
    private static final String PREF_TIKONG_CACHE      = "pref_tikong_cache";
    private static final String PREF_DATA_WANGLONG     = "pref_data_wanglong";
    private static final String PREF_KEY_QRKEY         = "pref_key_qrkey";
    private static final String PREF_KEY_PARKBUS_KEY   = "pref_key_parkbus";
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capability";
    private static final String PREF_RSA_KEY           = "pref_rsa_key";
    private static final String PREF_WIFI_CONFIG       = "wifi_config";

    /**
     * A null key returns early, so it never clears the existing cache. The preference is written
     * only when serialization gives a non-null string.
     */
    public static void cacheDoorkey(Context context, UserKey userKey) {
        if(userKey == null) {
            return;
        }
        String jsonUserKey = GsonHelper.toJson(userKey);
        if(jsonUserKey != null) {
            LocalPreferences.saveString(context, PREF_KEY_BTKEY, jsonUserKey);
        }
    }

    /**
     * Returns the cached key only when its userId is non-zero and equals the id of the cached
     * UserInfo. A missing entry, a null parse result, a zero id, no cached user or another user's
     * id all give null. Example: with a stored userId of 42, current user 42 gets the key back and
     * current user 7 gets null.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        String jsonUserKey = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if(jsonUserKey != null) {
            UserKey userKey = GsonHelper.fromJson(jsonUserKey, UserKey.class);
            if(userKey != null) {
                if(userKey.getUserId() == 0L) {
                    return null;
                }
                
                UserInfo userInfo = UserCacheSupport.get(context);
                if(userInfo != null && userInfo.getId().longValue() == userKey.getUserId()) {
                    return userKey;
                }
            }
        }
        return null;
    }

    /**
     * Wraps the list, the current user's id and the intro URL into one QrkeyCache, so the owner is
     * saved with the keys. A null list or a missing user or id saves nothing. An empty list is
     * still saved.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> qrKeys, String introUrl) {
        if(qrKeys == null) {
            return;
        }

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return;
        }

        QrkeyCache cache = new QrkeyCache();
        cache.setDataList(qrKeys);
        cache.setUserId(userInfo.getId());
        cache.setIntroUrl(introUrl);
        String jsonIntroUrl = GsonHelper.toJson(cache);

        if(jsonIntroUrl != null) {
            LocalPreferences.saveString(context, PREF_KEY_QRKEY, jsonIntroUrl);
        }
    }

    /**
     * The current user is looked up before the preference is read, so with no cached user or id
     * the stored value is never parsed.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return null;
        }

        String jsonIntroUrl = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if(jsonIntroUrl != null) {
            QrkeyCache qrkeyCache = GsonHelper.fromJson(jsonIntroUrl, QrkeyCache.class);

            // A zero userId is treated as unowned and returns null before the owner is compared.
            if(qrkeyCache == null || 0L == qrkeyCache.getUserId()) {
                return null;
            }

            if(qrkeyCache.getUserId() == userInfo.getId()) {
                return qrkeyCache;
            }
        }
        return null;
    }

    /**
     * Same shape as cacheQrkey but uses the park-bus key, so the park-bus QR keys and the ordinary
     * QR keys are kept side by side and do not overwrite each other.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> qrKeys, String introUrl) {
        if(qrKeys == null) {
            return;
        }

        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return;
        }

        QrkeyCache cache = new QrkeyCache();
        cache.setDataList(qrKeys);
        cache.setUserId(userInfo.getId());
        cache.setIntroUrl(introUrl);
        String jsonIntroUrl = GsonHelper.toJson(cache);

        if(jsonIntroUrl != null) {
            LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, jsonIntroUrl);
        }
    }

    /**
     * Mirrors loadCacheQrkey against the park-bus key: no current user, a null parse result or a
     * zero userId returns null.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if(userInfo == null || userInfo.getId() == null) {
            return null;
        }

        String jsonIntroUrl = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if(jsonIntroUrl != null) {
            QrkeyCache qrkeyCache = GsonHelper.fromJson(jsonIntroUrl, QrkeyCache.class);

            if(qrkeyCache == null || 0L == qrkeyCache.getUserId()) {
                return null;
            }

            if(qrkeyCache.getUserId() == userInfo.getId()) {
                return qrkeyCache;
            }
        }
        return null;
    }

    /**
     * The string is stored as given, without parsing. loadAccessCapapility later parses whatever
     * was saved here as AccessCapability.
     */
    public static void cacheAccessCapapility(Context context, String capapility) {
        if(capapility == null) {
            return ;
        }

        LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, capapility);
    }

    /**
     * There is no user check, so the capability saved by any account is returned.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        String capapility = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if(capapility != null) {
            AccessCapability accessCapability = GsonHelper.fromJson(capapility, AccessCapability.class);
            return accessCapability;
        }

        return null;
    }

    /**
     * 缓存钥匙数据
     *
     * @param context 上下文
     * @param rank1Resp 钥匙
     */
    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp rank1Resp) {
        // The response object carries its own userId, and only the loader checks it. Saving never
        // compares it with the current user.
        if(rank1Resp == null) {
            return;
        }

        String json = GsonHelper.toJson(rank1Resp);

        if(json != null) {
            LocalPreferences.saveString(context, PREF_DATA_WANGLONG, json);
        }
    }

    /**
     * 读取当前用户缓存的钥匙数据
     *
     * @param context 上下文
     * @return 钥匙数据,不属于当前用户时返回null
     */
    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        String json = LocalPreferences.getString(context, PREF_DATA_WANGLONG, null);
        if(json != null) {
            DoorAccessGroupResp doorAccessGroupResp = GsonHelper.fromJson(json, DoorAccessGroupResp.class);
            // The stored userId must be non-null and non-zero before the current user is fetched.
            // Example: a saved userId of 0 returns null even if a user is signed in.
            if (doorAccessGroupResp == null || doorAccessGroupResp.getUserId() == null || 0L == doorAccessGroupResp.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if (userInfo != null && userInfo.getId().longValue() == doorAccessGroupResp.getUserId().longValue()) {
                return doorAccessGroupResp;
            }
        }
        return null;
    }

    /**
     * 读取梯控设置缓存
     *
     * @param context 上下文
     * @return DefaultModel 默认参数
     */
    public static DefaultModel loadTikongSetting(Context context) {
        // Parses the elevator setting and keeps it only when its non-zero userId equals the
        // current UserInfo id; any other case returns null.
        String json = LocalPreferences.getString(context, PREF_TIKONG_CACHE, null);
        if(json != null) {
            DefaultModel defaultModel = GsonHelper.fromJson(json, DefaultModel.class);
            if(defaultModel == null || 0L == defaultModel.getUserId()) {
                return null;
            }

            UserInfo userInfo = UserCacheSupport.get(context);
            if(userInfo != null && userInfo.getId().longValue() == defaultModel.getUserId()){
                return defaultModel;
            }
        }
        return null;
    }

    /**
     * A null model returns early and leaves the previous setting in place.
     */
    public static void cacheTikongSetting(Context context, DefaultModel defaultModel) {
        if(defaultModel == null) {
            return ;
        }

        String json = GsonHelper.toJson(defaultModel);
        if(json != null) {
            LocalPreferences.saveString(context, PREF_TIKONG_CACHE, json);
        }
    }

    /**
     * The RSA key is saved without any user id, so it is shared by every account on the device.
     */
    public static void cacheRsaKey(Context context,RsaKey rsaKey){
        if (rsaKey == null) {
            return;
        }
        LocalPreferences.saveString(context, PREF_RSA_KEY, GsonHelper.toJson(rsaKey));
    }

    /**
     * Returns the parsed value directly, or null when nothing was saved; there is no owner check.
     */
    public static RsaKey loadRsaKey(Context context) {
        String localRsaKey = LocalPreferences.getString(context, PREF_RSA_KEY, null);
        if (localRsaKey != null) {
            return GsonHelper.fromJson(localRsaKey, RsaKey.class);
        } else {
            return null;
        }
    }

    /**
     * Like the RSA key, the Wi-Fi config is not tied to a user.
     */
    public static void cacheWifiConfig(Context context, WifiConfig wifiConfig) {
        if(wifiConfig == null) {
            return;
        }
        LocalPreferences.saveString(context, PREF_WIFI_CONFIG, GsonHelper.toJson(wifiConfig));
    }

    /**
     * Returns null only when nothing was saved under the Wi-Fi key; otherwise it returns the
     * GsonHelper parse result.
     */
    public static WifiConfig loadWifiConfig(Context context) {
        String localWifiConfig = LocalPreferences.getString(context, PREF_WIFI_CONFIG, null);
        if(localWifiConfig != null) {
            return GsonHelper.fromJson(localWifiConfig, WifiConfig.class);
        }
        return null;
    }
}
