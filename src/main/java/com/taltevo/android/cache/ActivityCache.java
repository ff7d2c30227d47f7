package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches lists of activities, one row per activity, grouped by the api key of the list request;
 * the whole DTO is kept as JSON. A row read back is an ActivityCache, i.e. an ActivityDTO.
 */
public class ActivityCache extends ActivityDTO {
    public static final String TABLE_NAME = "table_activity";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ACTIVITY_ID = "activity_id";
    public static final String KEY_JSON = "json";

    /**
     * These indices must follow PROJECTION's order; a cursor from another projection reads the
     * wrong columns.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _ACTIVITY_ID = 2;
    public static final int _JSON = 3;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_ACTIVITY_ID, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ACTIVITY_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The activity of the cursor's current row.
     */
    public static ActivityCache build(Cursor cursor) {
        // Only the JSON column is read. JSON that gives null yields an empty ActivityCache, never
        // null.
        ActivityCache cache = GsonHelper.fromJson(cursor.getString(_JSON), ActivityCache.class);
        return cache == null ? new ActivityCache() : cache;
    }

    private static ContentValues toValues(String apiKey, ActivityDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        // The id is also kept in its own column so deletes and updates can match it without
        // parsing the JSON.
        values.put(KEY_ACTIVITY_ID, dto.getActivityId());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    private static ContentValues[] toValues(String apiKey, List<ActivityDTO> dtos) {
        List<ContentValues> list = new ArrayList<>();
        if (dtos != null) {
            for (ActivityDTO dto : dtos) {
                // Null entries are skipped, so the array can be shorter than the list.
                if (dto != null) {
                    list.add(toValues(apiKey, dto));
                }
            }
        }
        return list.toArray(new ContentValues[0]);
    }

    /**
     * Replaces the list cached under apiKey.
     */
    public static void updateAll(Context context, String apiKey, List<ActivityDTO> dtos) {
        // Rows are matched by api key, and the new rows travel in the same provider call. A null
        // list sends no rows.
        context.getContentResolver().call(CacheProvider.CacheUri.ACTIVITY, CacheUtil.FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheProvider.CacheUri.ACTIVITY, KEY_API_KEY + " = ?", new String[]{apiKey}, toValues(apiKey, dtos)));
    }

    /**
     * Adds a further page to the list under apiKey.
     */
    public static void incrementUpdate(Context context, String apiKey, List<ActivityDTO> dtos) {
        // Rows are only added, so an activity already cached under apiKey gets a second row.
        if (dtos == null || dtos.isEmpty()) {
            return;
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.ACTIVITY, toValues(apiKey, dtos));
    }

    /**
     * Drops one activity from the list under apiKey.
     */
    public static void deleteByApiKey(Context context, String apiKey, ActivityDTO dto) {
        // Without an activity id there is no row to match.
        if (dto == null || dto.getActivityId() == null) {
            return;
        }
        // Both columns must match, so the same activity cached under other api keys is kept.
        context.getContentResolver().delete(CacheProvider.CacheUri.ACTIVITY, KEY_API_KEY + " = ? AND " + KEY_ACTIVITY_ID + " = ?",
                new String[]{apiKey, String.valueOf(dto.getActivityId())});
    }

    /**
     * Drops the activity from every cached list.
     */
    public static void deleteItemByActivityId(Context context, long activityId) {
        // The api key is not in the where clause, so the activity leaves every list.
        context.getContentResolver().delete(CacheProvider.CacheUri.ACTIVITY, KEY_ACTIVITY_ID + " = ?",
                new String[]{String.valueOf(activityId)});
    }

    /**
     * Rewrites the activity's JSON in every list holding it.
     */
    public static void updateItem(Context context, ActivityDTO dto) {
        // Without an activity id there is no row to match.
        if (dto == null || dto.getActivityId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Only the JSON is rewritten; the api key and activity id columns keep their values.
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        ContentResolver resolver = context.getContentResolver();
        resolver.update(CacheProvider.CacheUri.ACTIVITY, values, KEY_ACTIVITY_ID + " = ?",
                new String[]{String.valueOf(dto.getActivityId())});
    }
}
