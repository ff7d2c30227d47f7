/*
 * Saves door-access data for the signed-in user as JSON strings in the MMKV store with ID
 * "aclink", and reads it back later. Each kind of data has its own key and a matching cache and
 * load method. Writers turn objects into JSON with GsonHelper, and loaders parse the JSON back
 * into the same type. Most loaders fetch the signed-in user from UserCacheSupport and return a
 * value only when the user id saved with it is present and equals that user's id, so data from an
 * earlier account is ignored rather than deleted. Some entries get the user id wrapped around them
 * at write time, while others carry it inside the object itself.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.DoorAccessGroupResp;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.BluetoothRestResponseBase;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.common.model.WanglongUserKey;
import com.taltevo.android.vendor.module.aclink.main.common.temp.RsaKey;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardRestResponseBase;
import com.taltevo.android.vendor.module.aclink.main.key.model.UserNewKey;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordRestResponseBase;
import com.taltevo.android.vendor.module.aclink.main.qrcode.model.QRCodeRestResponseBase;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.DefaultModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * All methods are static, and each call looks up the "aclink" MMKV instance again. The class holds
 * no state other than the key names, so reads and writes go straight through to that one store.
 */
public class CacheAccessControl {
    /**
     * Keys for single key objects and settings. Each names one slot in the "aclink" store, so
     * writing under the same key again replaces the earlier value.
     */
    private final static String PREF_KEY_BTKEY = "pref_key_btkey";
    private final static String PREF_KEY_QRKEY = "pref_key_qrkey";
    private final static String PREF_KEY_WANGLONG = "pref_key_wanglong";
    private final static String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";
    private final static String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    private final static String PREF_KEY_NEWKEY = "pref_key_newkey";
    private final static String PREF_DATA_WANGLONG = "pref_data_wanglong";
    private final static String PREF_RSA_KEY = "pref_rsa_key";
    private final static String PREF_TEMPAUTH_SWITCH = "pref_tempauth_switch";

    /**
     * Keys for whole REST list responses. Each is stored inside a wrapper together with the user
     * id that was signed in when it was written.
     */
    private final static String PREF_QR_CACHE = "pref_qr_cache";
    private final static String PREF_BLUETOOTH_CACHE = "pref_bluetooth_cache";
    private final static String PREF_PASSWORD_CACHE = "pref_password_cache";
    private final static String PREF_IC_CARD_CACHE = "pref_ic_card_cache";
    private final static String PREF_TIKONG_CACHE = "pref_tikong_cache";

    /**
     * Stores the key as it is, without adding a user id. loadCacheDoorkey returns it only if the
     * key's own userId field matches the signed-in user, so a key written with userId 0 is never
     * read back. A null key leaves the earlier entry untouched.
     */
    public static void cacheDoorkey(Context context, UserKey key) {
        if (key == null) {
            return;
        }
        String json = GsonHelper.toJson(key);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_KEY_BTKEY, json);
        }
    }

    /**
     * Returns null without reading storage when no user is signed in or the user has no id.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json =  MMKV.mmkvWithID("aclink").decodeString(PREF_KEY_BTKEY,null);
        if (json != null) {
            UserKey key = GsonHelper.fromJson(json, UserKey.class);
            // Example: with signed-in id 42 and stored userId 42, the key is returned. After
            // switching to id 43, the same entry gives null. A stored userId of 0 is rejected for
            // every user.
            if (key != null && key.getUserId() != 0 && userInfo.getId().longValue() == key.getUserId()) {
                return key;
            }
        }

        return null;
    }

    /**
     * Unlike cacheDoorkey, the user id comes from the current session and is wrapped with the
     * list, so nothing is written when no signed-in user has an id. An empty list is still stored.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> keys, String introUrl) {
        if (keys == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }
        // The wrapper also holds the intro URL, so the list and the URL are saved and restored
        // together.
        QrkeyCache keyCache = new QrkeyCache();
        keyCache.setDataList(keys);
        keyCache.setUserId(userInfo.getId());
        keyCache.setIntroUrl(introUrl);

        String json = GsonHelper.toJson(keyCache);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_KEY_QRKEY, json);
        }
    }

    /**
     * Returns the whole wrapper rather than just the list, so callers read both the keys and the
     * intro URL from it.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json =  MMKV.mmkvWithID("aclink").decodeString(PREF_KEY_QRKEY,null);
        if (json != null) {
            QrkeyCache keyCache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (keyCache != null && keyCache.getUserId() != 0 && keyCache.getUserId() == userInfo.getId().longValue()) {
                return keyCache;
            }
        }

        return null;
    }

    /**
     * Same pattern as cacheDoorkey: the WanglongUserKey must already hold its owner's user id, or
     * loadCacheWanglongDoorkey will not accept it.
     */
    public static void cacheWanglongDoorkey(Context context, WanglongUserKey key) {
        if (key == null) {
            return;
        }
        String json = GsonHelper.toJson(key);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_KEY_WANGLONG, json);
        }
    }

    public static WanglongUserKey loadCacheWanglongDoorkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_KEY_WANGLONG,null);
        if (json != null) {
            WanglongUserKey key = GsonHelper.fromJson(json, WanglongUserKey.class);
            if (key != null && key.getUserId() != 0 && userInfo.getId().longValue() == key.getUserId()) {
                return key;
            }
        }

        return null;
    }

    /**
     * Same shape as cacheQrkey but written under its own key, so park-bus QR keys and door QR keys
     * never overwrite each other.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> keys, String introUrl) {
        if (keys == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }
        QrkeyCache keyCache = new QrkeyCache();
        keyCache.setDataList(keys);
        keyCache.setUserId(userInfo.getId());
        keyCache.setIntroUrl(introUrl);

        String json = GsonHelper.toJson(keyCache);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_KEY_PARKBUS_KEY, json);
        }
    }

    /**
     * Checks the stored wrapper's user id in the same way as loadCacheQrkey, using the park-bus
     * slot.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json =  MMKV.mmkvWithID("aclink").decodeString(PREF_KEY_PARKBUS_KEY,null);
        if (json != null) {
            QrkeyCache keyCache = GsonHelper.fromJson(json, QrkeyCache.class);
            if (keyCache != null && keyCache.getUserId() != 0 && keyCache.getUserId() == userInfo.getId().longValue()) {
                return keyCache;
            }
        }

        return null;
    }

    /**
     * Stores the given string as it is, without parsing it. It is only turned into an object
     * later, by loadAccessCapability.
     */
    public static void cacheAccessCapapility(Context context, String json) {
        if (json == null) {
            return;
        }

        MMKV.mmkvWithID("aclink").encode(PREF_ACCESS_CAPAPILITY, json);
    }

    /**
     * There is no user check here: whatever JSON was last stored is parsed into AccessCapability,
     * whoever is signed in.
     */
    public static AccessCapability loadAccessCapability(Context context) {
        String json =  MMKV.mmkvWithID("aclink").decodeString(PREF_ACCESS_CAPAPILITY,null);
        if (json != null) {
            return GsonHelper.fromJson(json, AccessCapability.class);
        }

        return null;
    }

    /**
     * Stores the key without a user id, and loadUserNewKey reads it back without comparing users
     * either.
     */
    public static void cacheNewDoorkey(Context context, UserNewKey key) {
        if (key == null) {
            return;
        }
        String json = GsonHelper.toJson(key);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_KEY_NEWKEY, json);
        }
    }

    public static UserNewKey loadUserNewKey(Context context) {
        String json =  MMKV.mmkvWithID("aclink").decodeString(PREF_KEY_NEWKEY,null);
        if (json != null) {
            return GsonHelper.fromJson(json, UserNewKey.class);
        }

        return null;
    }

    /**
     * Stores a plain boolean rather than JSON. loadTempAuthTipHaveShow reads it with a default of
     * false, so a flag that was never written counts as not shown.
     */
    public static void cacheTempAuthTipHaveShow(Context context, boolean enable){
        MMKV.mmkvWithID("aclink").encode(PREF_TEMPAUTH_SWITCH,enable);
    }

    public static boolean loadTempAuthTipHaveShow(Context context){
        return MMKV.mmkvWithID("aclink").decodeBool(PREF_TEMPAUTH_SWITCH, false);
    }

    /**
     * Stored under PREF_DATA_WANGLONG, separate from the WanglongUserKey entry, so both Wanglong
     * caches can exist at once. The response object must carry its own user id to be loaded again.
     */
    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp key) {
        if (key == null) {
            return;
        }
        String json = GsonHelper.toJson(key);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_DATA_WANGLONG, json);
        }
    }

    /**
     * Returns null when no user is signed in, when nothing is stored, or when the stored group
     * belongs to another user.
     */
    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_DATA_WANGLONG, null);
        if (json != null) {
            DoorAccessGroupResp key = GsonHelper.fromJson(json, DoorAccessGroupResp.class);
            // getUserId on this type returns an object, so it is checked for null and compared
            // with equals. The other loaders use a zero check and a primitive comparison instead.
            if (key != null && key.getUserId() != null && userInfo.getId().equals(key.getUserId())) {
                return key;
            }
        }

        return null;
    }

    /**
     * Accepts the cached setting only when its own userId is non-zero and matches the signed-in
     * user. cacheTikongSetting does not add the id, so the model must already carry it when
     * cached.
     */
    public static DefaultModel loadTikongSetting(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_TIKONG_CACHE,null);
        if (json != null) {
            DefaultModel defaultModel = GsonHelper.fromJson(json, DefaultModel.class);
            if (defaultModel != null && defaultModel.getUserId() != 0 && userInfo.getId().longValue() == defaultModel.getUserId()) {
                return defaultModel;
            }
        }

        return null;
    }

    /**
     * A null model leaves the existing setting in place.
     */
    public static void cacheTikongSetting(Context context, DefaultModel model) {
        if (model == null) {
            return;
        }
        String json = GsonHelper.toJson(model);
        if (json != null) {
            MMKV.mmkvWithID("aclink").encode(PREF_TIKONG_CACHE, json);
        }
    }

    /**
     * Stores the key without a user id, so loadRsaKey returns it no matter who is signed in, or
     * whether anyone is.
     */
    public static void cacheRsaKey(Context context, RsaKey key) {
        if (key == null) {
            return;
        }
        String json = GsonHelper.toJson(key);
        MMKV.mmkvWithID("aclink").encode(PREF_RSA_KEY, json);
    }

    public static RsaKey loadRsaKey(Context context) {
        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_RSA_KEY,null);
        if (json != null) {
            return GsonHelper.fromJson(json, RsaKey.class);
        }

        return null;
    }

    /**
     * Wraps the response in BluetoothRestResponseBase with the current user id, so the loader can
     * skip it after an account switch. Nothing is written for a null response or when no signed-in
     * user has an id.
     */
    public static void cacheBluetoothResponse(Context context, ListAesUserKeyRestResponse response) {
        if (response == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }

        BluetoothRestResponseBase responseBase = new BluetoothRestResponseBase();
        responseBase.setUserId(userInfo.getId());
        responseBase.setResponse(response);
        String json = GsonHelper.toJson(responseBase);

        MMKV.mmkvWithID("aclink").encode(PREF_BLUETOOTH_CACHE, json);
    }

    /**
     * Removes only the Bluetooth response entry. The other entries in the "aclink" store are kept.
     */
    public static void clearBluetoothResponse(Context context) {
        MMKV.mmkvWithID("aclink").removeValueForKey(PREF_BLUETOOTH_CACHE);
    }

    /**
     * Reads the wrapper and checks its owner before returning anything. A stored userId of 0 is
     * never accepted.
     */
    public static ListAesUserKeyRestResponse loadCacheBluetoothRestResponseBase(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }

        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_BLUETOOTH_CACHE,null);
        if (json != null) {
            BluetoothRestResponseBase responseBase = GsonHelper.fromJson(json, BluetoothRestResponseBase.class);
            if (responseBase != null && responseBase.getUserId() != 0 && responseBase.getUserId() == userInfo.getId().longValue()) {
                // Returns only the inner response, so callers never see the wrapper. A wrapper
                // with no response gives null, just like a missing or mismatched entry.
                if (responseBase.getResponse() != null) {
                    return responseBase.getResponse();
                }
            }
        }

        return null;
    }

    /**
     * Same wrapping as cacheBluetoothResponse, but using QRCodeRestResponseBase and the QR cache
     * key.
     */
    public static void cacheQRResponse(Context context, ListDoorAccessQRKeyNewRestResponse response) {
        if (response == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }

        QRCodeRestResponseBase responseBase = new QRCodeRestResponseBase();
        responseBase.setUserId(userInfo.getId());
        responseBase.setResponse(response);
        String json = GsonHelper.toJson(responseBase);

        MMKV.mmkvWithID("aclink").encode(PREF_QR_CACHE, json);
    }

    /**
     * Removes only the QR response entry, leaving the Bluetooth, password and card caches in
     * place.
     */
    public static void clearQRResponse(Context context) {
        MMKV.mmkvWithID("aclink").removeValueForKey(PREF_QR_CACHE);
    }

    /**
     * Mirrors loadCacheBluetoothRestResponseBase for the QR entry: it returns the inner response
     * only for the matching, non-zero user id.
     */
    public static ListDoorAccessQRKeyNewRestResponse loadCacheQRRestResponseBase(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }
        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_QR_CACHE,null);
        if (json != null) {
            QRCodeRestResponseBase responseBase = GsonHelper.fromJson(json, QRCodeRestResponseBase.class);
            if (responseBase != null && responseBase.getUserId() != 0 && responseBase.getUserId() == userInfo.getId().longValue()) {
                if (responseBase.getResponse() != null) {
                    return responseBase.getResponse();
                }
            }
        }

        return null;
    }

    /**
     * Unlike the other response writers, this one does not check response for null, so a null
     * response is wrapped and written as it is. loadPasswordsCache returns null whenever the
     * wrapper holds no response.
     */
    public static void cachePasswordResponse(Context context, ListDoorAccessPasswordsRestResponse response) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }

        PasswordRestResponseBase responseBase = new PasswordRestResponseBase();
        responseBase.setUserId(userInfo.getId());
        responseBase.setResponse(response);
        String json = GsonHelper.toJson(responseBase);

        MMKV.mmkvWithID("aclink").encode(PREF_PASSWORD_CACHE, json);
    }

    /**
     * Returns null when no user is signed in, when nothing is stored, or when the stored user id
     * is 0 or belongs to another user.
     */
    public static ListDoorAccessPasswordsRestResponse loadPasswordsCache(Context context){
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }

        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_PASSWORD_CACHE,null);
        if (json != null) {
            PasswordRestResponseBase responseBase = GsonHelper.fromJson(json, PasswordRestResponseBase.class);
            if (responseBase != null && responseBase.getUserId() != 0 && responseBase.getUserId() == userInfo.getId().longValue()) {
                if (responseBase.getResponse() != null) {
                    return responseBase.getResponse();
                }
            }
        }

        return null;
    }


    /**
     * Writes nothing for a null response or when no signed-in user has an id. Otherwise it
     * replaces the earlier card cache with a wrapper holding the current user id.
     */
    public static void cacheICCardResponse(Context context, ListDoorAccessCardsRestResponse response){
        if (response == null) {
            return;
        }
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return;
        }

        ICCardRestResponseBase responseBase = new ICCardRestResponseBase();
        responseBase.setUserId(userInfo.getId());
        responseBase.setResponse(response);
        String json = GsonHelper.toJson(responseBase);

        MMKV.mmkvWithID("aclink").encode(PREF_IC_CARD_CACHE, json);
    }

    /**
     * Returns the inner card-list response only when the stored user id is non-zero and equals the
     * signed-in user's id, and the wrapper actually holds a response. Otherwise it returns null.
     */
    public static ListDoorAccessCardsRestResponse loadICCardCache(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getId() == null) {
            return null;
        }

        String json = MMKV.mmkvWithID("aclink").decodeString(PREF_IC_CARD_CACHE, null);
        if (json != null) {
            ICCardRestResponseBase responseBase = GsonHelper.fromJson(json, ICCardRestResponseBase.class);
            if (responseBase != null && responseBase.getUserId() != 0 && responseBase.getUserId() == userInfo.getId().longValue()) {
                if (responseBase.getResponse() != null) {
                    return responseBase.getResponse();
                }
            }
        }

        return null;
    }
}
