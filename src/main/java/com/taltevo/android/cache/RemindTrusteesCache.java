/*
 * Caches, per apiKey, RemindTrusteesDTO items as JSON rows in the table behind
 * CacheProvider.CacheUri.REMIND_TRUSTEES, each row also copying the DTO's target detail id into
 * its own column. updateAll hands a whole list to the provider in one call or deletes the key's
 * rows for an empty list; getRemindTrusteesDTOS decodes the rows and getRemindTrusteesDTOCount
 * only counts them.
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
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 托我提醒的
 */

public class RemindTrusteesCache {

    private static final String TAG = RemindTrusteesCache.class.getSimpleName();

    /**
     * 主键id
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";//RemindTrusteesDTO
    public static final String KEY_TARGET_DETAIL_ID = "target_detail_id";//目标详情id

    public static final String TABLE_NAME = "table_remind_trustees";

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_TARGET_DETAIL_ID,
    };

    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + KEY_MAIN_ID + " integer primary key autoincrement, "
                    + KEY_API_KEY + " text, "
                    + KEY_JSON + " text, "
                    + KEY_TARGET_DETAIL_ID + " bigint, "
                    + "login_account bigint, table_version integer);";

    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;
    private static final int _TARGET_DETAIL_ID = 3;

    /**
     * Only the json column is decoded; target_detail_id is not read back, so the DTO's id comes
     * from its JSON.
     */
    public static RemindTrusteesDTO build(Cursor c) {
        if (c == null) {
            return null;
        }
        return GsonHelper.fromJson(c.getString(_JSON), RemindTrusteesDTO.class);
    }

    private static ContentValues toContentValues(String apiKey, RemindTrusteesDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        // dto.getTargetDetailId() is called with no null check on dto, so every element passed to
        // updateAll must be non-null.
        values.put(KEY_TARGET_DETAIL_ID, dto.getTargetDetailId());
        return values;
    }

    public synchronized static void updateAll(Context context, String apiKey,
                                              List<RemindTrusteesDTO> dtos) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CacheProvider.CacheUri.REMIND_TRUSTEES;
        String where = KEY_API_KEY + " = '" + apiKey + "'";

        // A null or empty list removes the key's rows and returns without calling the provider's
        // function.
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(uri, where, null);
            return;
        }

        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0, size = dtos.size(); i < size; i++) {
            values[i] = toContentValues(apiKey, dtos.get(i));
        }
        // The apiKey selection is sent together with the new rows in one "function_cache" call.
        Bundle bundle = CacheUtil.toBundle(uri, where, null, values);
        resolver.call(uri, "function_cache", null, bundle);
    }

    public synchronized static List<RemindTrusteesDTO> getRemindTrusteesDTOS(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        List<RemindTrusteesDTO> items = new ArrayList<>();
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_TRUSTEES,
                    PROJECTION,
                    KEY_API_KEY + " = '" + apiKey + "'",
                    null,
                    null);
            // Never returns null: the list is empty when the cursor is null or no row matches.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(build(cursor));
                }
            }

            return items;
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Counts rows without decoding any JSON; it uses the same selection as getRemindTrusteesDTOS,
     * so for one key the count equals that list's size when nothing is written in between.
     */
    public synchronized static int getRemindTrusteesDTOCount(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        int dtoCount;//返回多少条信息
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_TRUSTEES,
                    PROJECTION,
                    KEY_API_KEY + " = '" + apiKey + "'",
                    null,
                    null);
            // getCount reports the rows of the result, for example 3 for three stored entries, and
            // a null cursor counts as 0.
            dtoCount = cursor != null ? cursor.getCount() : 0;
            return dtoCount;
        } finally {
            Utils.close(cursor);
        }
    }

}
