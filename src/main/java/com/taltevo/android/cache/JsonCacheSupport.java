package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Shared code of the caches that keep one JSON value per cache key in their table.
 */
final class JsonCacheSupport {
    static final String KEY_MAIN_ID = "_id";
    static final String KEY_CACHE_KEY = "cache_key";
    static final String KEY_JSON = "json";
    /**
     * get() reads the JSON from index 2 of this projection.
     */
    static final String[] PROJECTION = {KEY_MAIN_ID, KEY_CACHE_KEY, KEY_JSON};

    private JsonCacheSupport() {
    }

    /**
     * The same schema is shared by every JSON cache table built on this class.
     */
    static String createTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " ("
                + KEY_MAIN_ID + " integer primary key autoincrement, "
                + KEY_CACHE_KEY + " text, "
                + KEY_JSON + " text, "
                + "login_account bigint, "
                + "table_version integer);";
    }

    /**
     * Replaces the value under the key; a null json deletes it.
     */
    static void put(Context context, Uri uri, String cacheKey, String json) {
        if (context == null) {
            return;
        }
        // String.valueOf turns a null key into the text "null", so a null key reads and writes one
        // shared row.
        String key = String.valueOf(cacheKey);
        if (json == null) {
            // A null value only deletes rows; nothing is inserted.
            context.getContentResolver().delete(uri, KEY_CACHE_KEY + " = ?", new String[]{key});
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_CACHE_KEY, key);
        values.put(KEY_JSON, json);
        // The delete of the old rows and the insert of the new one happen in one provider call, so
        // the key holds one row afterwards.
        context.getContentResolver().call(uri, CacheUtil.FUNCTION_CACHE, null,
                CacheUtil.toBundle(uri, KEY_CACHE_KEY + " = ?", new String[]{key}, new ContentValues[]{values}));
    }

    static String get(Context context, Uri uri, String cacheKey) {
        if (context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, KEY_CACHE_KEY + " = ?",
                new String[]{String.valueOf(cacheKey)}, KEY_MAIN_ID + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(2) : null;
        } finally {
            cursor.close();
        }
    }
}
