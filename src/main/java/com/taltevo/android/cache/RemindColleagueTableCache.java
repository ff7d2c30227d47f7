/*
 * Keeps a local copy of each apiKey's colleague reminders as JSON rows in the table behind
 * CacheProvider.CacheUri.REMIND_COLLEAGUE_TABLE. updateAll serializes a list through
 * toContentValues and sends it to the provider in one call, or deletes the key's rows when the
 * list is empty; getColleagueRemindDTOs reads the rows back through build. The public methods are
 * static synchronized, so they share one class-wide lock within the process.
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
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事们表(同事们标签页的同事)
 */

public class RemindColleagueTableCache {

    private static final String TAG = RemindColleagueTableCache.class.getSimpleName();

    /**
     * 主键id
     */
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";//ColleagueRemindDTO

    public static final String TABLE_NAME = "table_remind_colleague_table";

    /**
     * The order of this array fixes the cursor indexes below; json is third, so _JSON must stay 2.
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
     * Decodes the json column of the row the caller has already moved to; a null cursor gives
     * null.
     */
    public static ColleagueRemindDTO build(Cursor c) {
        if (c == null) {
            return null;
        }
        return GsonHelper.fromJson(c.getString(_JSON), ColleagueRemindDTO.class);
    }

    private static ContentValues toContentValues(String apiKey, ColleagueRemindDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    public synchronized static void updateAll(Context context, String apiKey,
                                              List<ColleagueRemindDTO> dtos) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CacheProvider.CacheUri.REMIND_COLLEAGUE_TABLE;
        // The apiKey is placed into the where clause as an escaped SQL string literal, so quotes
        // in the key stay part of the value.
        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(apiKey);

        // A null or empty list clears the key instead of writing nothing: updateAll(ctx, "k", new
        // ArrayList<>()) removes every row whose api_key is k and returns.
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(uri, where, null);
            return;
        }

        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0, size = dtos.size(); i < size; i++) {
            values[i] = toContentValues(apiKey, dtos.get(i));
        }
        // The key's where clause goes in the same Bundle as the new rows, so the provider gets
        // both the selection and the rows in a single "function_cache" call.
        Bundle bundle = CacheUtil.toBundle(uri, where, null, values);
        resolver.call(uri, "function_cache", null, bundle);
    }

    /**
     * No selection is given, so rows of every apiKey are removed.
     */
    public synchronized static void deleteAll(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(CacheProvider.CacheUri.REMIND_COLLEAGUE_TABLE, null, null);
    }

    public synchronized static List<ColleagueRemindDTO> getColleagueRemindDTOs(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        List<ColleagueRemindDTO> items = new ArrayList<>();
        try {
            // Here the key is bound as a selection argument instead of being written into the SQL
            // text.
            cursor = resolver.query(CacheProvider.CacheUri.REMIND_COLLEAGUE_TABLE,
                    PROJECTION,
                    KEY_API_KEY + " = ?",
                    new String[]{apiKey},
                    null);
            // The list is never null: a null cursor or no match leaves it empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(build(cursor));
                }
            }

            return items;
        } finally {
            // Runs after the return value is ready and also when build throws, so the cursor is
            // closed either way.
            Utils.close(cursor);
        }
    }

}
