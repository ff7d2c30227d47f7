/*
 * Caches, per apiKey, the user's own to-do reminders as RemindTrusteesDTO JSON rows in the table
 * behind CacheProvider.CacheUri.REMIND_TRUSTEES_ME, with the DTO's target detail id copied to its
 * own column. That column lets deleteByApiKey and updateItem address a single entry by the pair of
 * apiKey and target id, while updateAll hands a whole list to the provider in one call and
 * getRemindTrusteesDTOS reads every row of a key. The public methods are static synchronized and
 * share one class lock.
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
 * 我的待办（我托别人提醒的）本地缓存表
 */

public class RemindTrusteesMeCache {

    private static final String TAG = RemindTrusteesMeCache.class.getSimpleName();

    /**
     * 主键id
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";//RemindTrusteesDTO
    public static final String KEY_TARGET_DETAIL_ID = "target_detail_id";//目标详情id

    public static final String TABLE_NAME = "table_remind_me_trustees";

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
     * Decodes only json; the target id column is not read here.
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
        // deleteByApiKey and updateItem select rows by this column, so a row without an id here
        // cannot be reached by them.
        values.put(KEY_TARGET_DETAIL_ID, dto.getTargetDetailId());
        return values;
    }

    public synchronized static void updateAll(Context context, String apiKey,
                                              List<RemindTrusteesDTO> dtos) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CacheProvider.CacheUri.REMIND_TRUSTEES_ME;
        String where = KEY_API_KEY + " = '" + apiKey + "'";

        // A null or empty list removes all of the key's rows and returns.
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(uri, where, null);
            return;
        }

        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0, size = dtos.size(); i < size; i++) {
            values[i] = toContentValues(apiKey, dtos.get(i));
        }
        // The key's selection and the new rows travel together in one "function_cache" call.
        Bundle bundle = CacheUtil.toBundle(uri, where, null, values);
        resolver.call(uri, "function_cache", null, bundle);
    }

    public synchronized static List<RemindTrusteesDTO> getRemindTrusteesDTOS(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        List<RemindTrusteesDTO> items = new ArrayList<>();
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_TRUSTEES_ME,
                    PROJECTION,
                    KEY_API_KEY + " = '" + apiKey + "'",
                    null,
                    null);
            // Returns an empty list, never null, when the cursor is null or nothing matches.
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
     * Removes only the rows matching both apiKey and targetDetailId, not every row of the key.
     */
    public synchronized static void deleteByApiKey(Context context, String apiKey, Long targetDetailId) {
        if (Utils.isNullString(apiKey)) {
            return;
        }
        // The null test comes first because comparing the Long with 0 unboxes it; an id of 0 is
        // treated like a missing id, so nothing is deleted.
        if(targetDetailId == null || targetDetailId == 0){
            return;
        }

        ContentResolver resolver = context.getContentResolver();

        // For key k and id 42 the clause becomes api_key = 'k' AND target_detail_id = 42.
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        where += " AND ";
        where += KEY_TARGET_DETAIL_ID + " = " + targetDetailId;
        resolver.delete(CacheProvider.CacheUri.REMIND_TRUSTEES_ME, where, null);

    }

    public synchronized static void updateItem(Context context, String apiKey,
                                               RemindTrusteesDTO dto) {
        // A DTO without a target id is skipped, since the pair of key and id is what identifies
        // its row.
        if (Utils.isNullString(apiKey) || dto == null || dto.getTargetDetailId() == null) {
            return;
        }

        ContentValues values = toContentValues(apiKey, dto);
        ContentResolver resolver = context.getContentResolver();

        String where = KEY_API_KEY + " = '" + apiKey + "'";
        where += " AND ";
        where += KEY_TARGET_DETAIL_ID + " = " + dto.getTargetDetailId();

        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_TRUSTEES_ME,
                    PROJECTION, where, null, null);
            // Upsert on the pair: an existing row for (k, 42) is overwritten by update, otherwise
            // one row is inserted, and the key's other rows are left as they are.
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(CacheProvider.CacheUri.REMIND_TRUSTEES_ME,
                        values, where, null);
            } else {
                resolver.insert(CacheProvider.CacheUri.REMIND_TRUSTEES_ME,
                        values);
            }
        } finally {
            Utils.close(cursor);
        }

    }

}
