package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.aclink.AclinkLogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Door-open logs made while offline, kept (as JSON, in the order made) until they are uploaded.
 */
public class AclinklogCache {
    public static final String TABLE_NAME = "table_aclink_log";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_JSON};

    /**
     * The login_account and table_version columns are not written by this class.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    public static void insert(Context context, AclinkLogItem item) {
        if (context == null || item == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_JSON, GsonHelper.toJson(item));
        // One row per log. The autoincrement _id records the order of insertion.
        context.getContentResolver().insert(CacheProvider.CacheUri.ACLINK_LOG, values);
    }

    public static List<AclinkLogItem> query(Context context) {
        List<AclinkLogItem> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // Sorting by _id returns the logs in the order they were inserted.
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.ACLINK_LOG, PROJECTION, null, null, KEY_MAIN_ID);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Index 1 is KEY_JSON in PROJECTION. Rows whose JSON gives null are skipped.
                    AclinkLogItem item = GsonHelper.fromJson(cursor.getString(1), AclinkLogItem.class);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    public static void deleteAll(Context context) {
        if (context == null) {
            return;
        }
        // Every row is deleted, including any inserted after the last query.
        context.getContentResolver().delete(CacheProvider.CacheUri.ACLINK_LOG, null, null);
    }
}
