/*
 * Caches WiFi setting lists, grouped by owner type and owner id. deConstruct converts a DTO to
 * ContentValues, storing the create time as epoch milliseconds, and build reverses it into a
 * Timestamp. updateAll either deletes an owner's rows or sends the new list and the owner clause
 * to the provider's "function_cache" call. get reads back the rows for one owner. updateAll is
 * synchronized on the class, but get is not.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * WiFi 设置列表缓存
 */

public class WifiSettingListCache {
    private static final String TAG = WifiSettingListCache.class.getName();

    public static final String TABLE_NAME = "table_wifi_setting_list_cache";
    private static final String KEY_MAIN_ID = "_id";
    private static final String KEY_ID = "id";
    private static final String KEY_OWNER_ID = "owner_id";
    private static final String KEY_OWNER_TYPE = "owner_type";
    private static final String KEY_SSID = "ssid";
    private static final String KEY_CREATOR_UID = "creator_uid";
    private static final String KEY_DELETE_UID = "delete_uid";
    private static final String KEY_CREATE_TIME = "key_create_time";
    /**
     * The create time is kept as a bigint of epoch milliseconds rather than as text.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_OWNER_TYPE + " text, "
            + KEY_OWNER_ID + " bigint, "
            + KEY_SSID + " text, "
            + KEY_CREATOR_UID + " bigint, "
            + KEY_DELETE_UID + " bigint, "
            + KEY_CREATE_TIME + " bigint, "
            + "login_account bigint, "
            + "table_version integer);";
    /**
     * Owner type comes before owner id here, the reverse of the key declarations above; the index
     * constants below follow this array, which is what build relies on.
     */
    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_ID, KEY_OWNER_TYPE, KEY_OWNER_ID, KEY_SSID, KEY_CREATOR_UID, KEY_DELETE_UID, KEY_CREATE_TIME};

    private static final int _MAIN_ID = 0;
    private static final int _ID = 1;
    private static final int _OWNER_TYPE = 2;
    private static final int _OWNER_ID = 3;
    private static final int _SSID = 4;
    private static final int _CREATOR_UID = 5;
    private static final int _DELETE_UID = 6;
    private static final int _CREATE_TIME = 7;

    private static final Uri mUri = CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE;

    /**
     * Reads the current row by the index constants; the create time is rebuilt from its stored
     * milliseconds as a Timestamp.
     */
    public static WifiSettingDTO build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        WifiSettingDTO eventNoticeInfo = new WifiSettingDTO();
        eventNoticeInfo.setId(cursor.getLong(_ID));
        eventNoticeInfo.setOwnerType(cursor.getString(_OWNER_TYPE));
        eventNoticeInfo.setOwnerId(cursor.getLong(_OWNER_ID));
        eventNoticeInfo.setSsid(cursor.getString(_SSID));
        eventNoticeInfo.setCreatorUid(cursor.getLong(_CREATOR_UID));
        eventNoticeInfo.setDeleteUid(cursor.getLong(_DELETE_UID));
        eventNoticeInfo.setCreateTime(new Timestamp(cursor.getLong(_CREATE_TIME)));
        return eventNoticeInfo;
    }

    /**
     * Returns null for a null DTO. key_create_time is put only when a create time is present, so
     * otherwise that column is left out of the values.
     */
    private static ContentValues deConstruct(WifiSettingDTO wifiSettingDTO) {
        if (null == wifiSettingDTO) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_ID, wifiSettingDTO.getId());
        values.put(KEY_OWNER_TYPE, wifiSettingDTO.getOwnerType());
        values.put(KEY_OWNER_ID, wifiSettingDTO.getOwnerId());
        values.put(KEY_SSID, wifiSettingDTO.getSsid());
        values.put(KEY_CREATOR_UID, wifiSettingDTO.getCreatorUid());
        values.put(KEY_DELETE_UID, wifiSettingDTO.getDeleteUid());
        if (null != wifiSettingDTO.getCreateTime()) {
            values.put(KEY_CREATE_TIME, wifiSettingDTO.getCreateTime().getTime());
        }
        return values;
    }

    public static synchronized void updateAll(Context context, String ownerType, Long ownerId, List<WifiSettingDTO> mList) {
        // For owner type community and owner id 5 this yields owner_type = 'community' AND
        // owner_id = 5. A null ownerId is written as owner_id = null, which no row satisfies in
        // SQL.
        String where = KEY_OWNER_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ownerType)) + " AND " + KEY_OWNER_ID + " = " + ownerId;

        ContentResolver resolver = context.getContentResolver();
        //列表没数据
        if (null == mList || 0 == mList.size()) {
            // A null or empty list deletes only this owner's rows; other owners' cached lists are
            // untouched.
            resolver.delete(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, where, null);
        } else {
            ContentValues[] valuesArray = new ContentValues[mList.size()];
            for (int i = 0; i < mList.size(); i++) {
                valuesArray[i] = deConstruct(mList.get(i));
            }
            // The owner clause travels with the rows, so the provider receives the new list
            // together with the scope of rows it belongs to.
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, where, null, valuesArray);
            resolver.call(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, "function_cache", null, bundle);
        }
    }

    /**
     * 获取所有数据
     **/
    public static List<WifiSettingDTO> get(Context context, String ownerType, Long ownerId) {
        // Builds the same owner clause as updateAll, so it reads exactly the group that updateAll
        // writes. The result is never null: it is empty when nothing matches or the cursor is
        // null.
        List<WifiSettingDTO> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_OWNER_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(ownerType)) + " AND " + KEY_OWNER_ID + " = " + ownerId;
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, PROJECTION, where, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    WifiSettingDTO eventNoticeInfo = build(cursor);
                    list.add(eventNoticeInfo);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }
}
