/*
 * Stores one filter-setting bean per apiKey as JSON in the table behind
 * CacheProvider.CacheUri.REMIND_FILTER_SETTINGS. updateItem inserts or updates the key's row,
 * getByApiKey reads it back through build, and deleteByApiKey removes it; all three are static
 * synchronized, so they run one at a time in the process. A key that Utils.isNullString flags
 * makes each of them return without touching the table.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.remind.RemindFilterSettingBean;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * apiKey与过滤选择条件
 */

public class RemindFilterCache {

    private static final String TAG = RemindFilterCache.class.getSimpleName();

    /**
     * 主键id
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";//RemindFilterSettingBean

    public static final String TABLE_NAME = "table_remind_filter_settings";

    /**
     * json is the third column here, which is why _JSON is 2.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
    };

    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + KEY_MAIN_ID + " integer primary key autoincrement, "
                    + KEY_API_KEY + " text, "
                    + KEY_JSON + " text, "
                    + "login_account bigint, table_version integer);";

    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    /**
     * Parses the json column of the cursor's current row; the caller must have moved the cursor
     * onto a row first.
     */
    public static RemindFilterSettingBean build(Cursor c) {
        if (c == null) {
            return null;
        }
        return GsonHelper.fromJson(c.getString(_JSON), RemindFilterSettingBean.class);
    }

    private static ContentValues toContentValues(String apiKey, RemindFilterSettingBean dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    public synchronized static void updateItem(Context context, String apiKey,
                                               RemindFilterSettingBean dto) {
        // A null bean is never stored, so within this class an existing setting is cleared only
        // through deleteByApiKey.
        if (Utils.isNullString(apiKey) || dto == null) {
            return;
        }

        ContentValues values = toContentValues(apiKey, dto);
        ContentResolver resolver = context.getContentResolver();

        // The key is written into the SQL text inside single quotes as a text literal.
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_FILTER_SETTINGS,
                    PROJECTION, where, null, null);
            // Upsert: if at least one row matches, update rewrites every matching row with the new
            // values; with no match a new row is inserted, so once a row exists for a key, later
            // calls do not add rows.
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(CacheProvider.CacheUri.REMIND_FILTER_SETTINGS,
                        values, where, null);
            } else {
                resolver.insert(CacheProvider.CacheUri.REMIND_FILTER_SETTINGS,
                        values);
            }
        } finally {
            Utils.close(cursor);
        }

    }

    public synchronized static void deleteByApiKey(Context context, String apiKey) {
        if (Utils.isNullString(apiKey)) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();

        String where = KEY_API_KEY + " = '" + apiKey + "'";

            // Removes every row stored for this key.
            resolver.delete(CacheProvider.CacheUri.REMIND_FILTER_SETTINGS, where, null);

    }

    public synchronized static RemindFilterSettingBean getByApiKey(Context context, String apiKey) {
        if (Utils.isNullString(apiKey)) {
            return null;
        }
        // A null context yields null here instead of failing in getContentResolver.
        if (context == null){
            return null;
        }

        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = null;
        RemindFilterSettingBean bean = null;
        try {
            String where = KEY_API_KEY + " = '" + apiKey + "'";
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_FILTER_SETTINGS,
                    PROJECTION,
                    where,
                    null,
                    null);
            // Only the first matching row is read; with no row the bean stays null, so callers
            // must handle a null result.
            if (cursor != null && cursor.moveToFirst()) {
                bean = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return bean;
    }

}
