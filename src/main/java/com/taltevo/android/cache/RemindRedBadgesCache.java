/*
 * Caches the red-badge numbers of each apiKey as JSON rows in the table behind
 * CacheProvider.CacheUri.REMIND_RED_BADGES. updateAll passes a whole list to the provider in one
 * call or deletes the key's rows on an empty list, and getRemindRedBadges returns every row for
 * the key decoded through build.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.remind.dto.RemindRedBadgeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 小红点数字的本地缓存表
 */

public class RemindRedBadgesCache {

    private static final String TAG = RemindRedBadgesCache.class.getSimpleName();

    /**
     * 主键id
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";//RemindRedBadgeDTO

    public static final String TABLE_NAME = "table_remind_red_badges";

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
     * Decodes the json column of the row the cursor is on; a null cursor gives null.
     */
    public static RemindRedBadgeDTO build(Cursor c) {
        if (c == null) {
            return null;
        }
        return GsonHelper.fromJson(c.getString(_JSON), RemindRedBadgeDTO.class);
    }

    private static ContentValues toContentValues(String apiKey, RemindRedBadgeDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    public synchronized static void updateAll(Context context, String apiKey,
                                              List<RemindRedBadgeDTO> dtos) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CacheProvider.CacheUri.REMIND_RED_BADGES;
        // The key is placed in the SQL text as a single-quoted literal; reading uses the same
        // form, so both sides select the same rows.
        String where = KEY_API_KEY + " = '" + apiKey + "'";

        // A null or empty list deletes the key's rows and returns, so the cache ends up empty
        // rather than keeping old counts.
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(uri, where, null);
            return;
        }

        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0, size = dtos.size(); i < size; i++) {
            values[i] = toContentValues(apiKey, dtos.get(i));
        }
        // Selection and new rows go to the provider together in one "function_cache" call.
        Bundle bundle = CacheUtil.toBundle(uri, where, null, values);
        resolver.call(uri, "function_cache", null, bundle);
    }


    /**
     * Returns one DTO per stored row in cursor order, or an empty list when the cursor is null or
     * nothing matches; never null.
     */
    public synchronized static List<RemindRedBadgeDTO> getRemindRedBadges(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        List<RemindRedBadgeDTO> items = new ArrayList<>();
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_RED_BADGES,
                    PROJECTION,
                    KEY_API_KEY + " = '" + apiKey + "'",
                    null,
                    null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(build(cursor));
                }
            }

            return items;
        } finally {
            // The finally closes the cursor on success and when decoding throws.
            Utils.close(cursor);
        }
    }

}
