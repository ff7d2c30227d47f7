/*
 * Caches one badge counter response per API key, stored as a JSON string. updateItem serializes
 * the response with GsonHelper and either updates the rows for the key or inserts a new one.
 * getByApiKey parses the first matching row back into a response, and deleteByApiKey removes every
 * row for a key. The reading and writing methods are synchronized on the class.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.BadgeCounterResponse;

public class UserBadgeCounterCache {
    private static final String TAG = UserBadgeCounterCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_user_badge_counter";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * The whole response lives in the json column, so new fields in BadgeCounterResponse need no
     * schema change.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    public static final String[] PROJECTION = { KEY_MAIN_ID, KEY_API_KEY, KEY_JSON };

    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    /**
     * Parses the json column of the current row; the cursor must already be positioned.
     */
    public static BadgeCounterResponse build(Cursor cursor) {
        if(null == cursor) {
            return null;
        }

        return GsonHelper.fromJson(cursor.getString(_JSON), BadgeCounterResponse.class);
    }

    /**
     * Serializes the whole response; nothing else besides the key is stored.
     */
    private static ContentValues toContentValues(String apiKey, BadgeCounterResponse badgeCounterResponse) {

        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(badgeCounterResponse));

        return values;
    }

    /**
     * Does nothing for a blank key or a null response. The query projects only api_key, so column
     * 0 below is that key, which always equals apiKey because of the clause.
     */
    public static synchronized void updateItem(Context context, String apiKey, BadgeCounterResponse badgeCounterResponse) {

        if (Utils.isNullString(apiKey) || null == badgeCounterResponse) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(apiKey);

        Cursor cursor = null;
        try {

            cursor = resolver.query(CacheProvider.CacheUri.USER_BADGE_COUNTER, new String[]{KEY_API_KEY}, where, null, null);
            if (null != cursor && cursor.getCount() > 0) {

                // Runs one update per matching row, and each update rewrites all matching rows;
                // with 2 rows for a key, both rows are written twice with the same JSON.
                while (cursor.moveToNext()) {
                    ContentValues valuesNew = toContentValues(cursor.getString(0), badgeCounterResponse);

                    resolver.update(CacheProvider.CacheUri.USER_BADGE_COUNTER, valuesNew, where, null);
                }

            } else {
                resolver.insert(CacheProvider.CacheUri.USER_BADGE_COUNTER, toContentValues(apiKey, badgeCounterResponse));
            }

        } finally {
            Utils.close(cursor);
        }
    }
    /**
     * The response argument is used only in the early return check; the delete depends on the key
     * alone.
     */
    public static synchronized void deleteByApiKey(Context context, String apiKey, BadgeCounterResponse badgeCounterResponse) {
        if(Utils.isNullString(apiKey) || null == badgeCounterResponse) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(apiKey);

        resolver.delete(CacheProvider.CacheUri.USER_BADGE_COUNTER, where, null);
    }

    /**
     * Returns null for a blank key, a null context, a null cursor or no matching row. When there
     * are duplicates, only the first row returned is parsed.
     */
    public static synchronized BadgeCounterResponse getByApiKey(Context context, String apiKey) {
        if(Utils.isNullString(apiKey) || null==context) {
            return null;
        }

        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(apiKey);

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        BadgeCounterResponse badgeCounterResponse = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.USER_BADGE_COUNTER, PROJECTION, where, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {

                    badgeCounterResponse = GsonHelper.fromJson(cursor.getString(_JSON), BadgeCounterResponse.class);

                }
            }
        } finally {
            Utils.close(cursor);
        }

        return badgeCounterResponse;
    }


}
