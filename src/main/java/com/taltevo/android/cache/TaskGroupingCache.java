package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Map;

/**
 * Caches the task counts per deadline group (group code to count), per api key, as JSON.
 */
public class TaskGroupingCache {
    public static final String TABLE_NAME = "table_task_grouping";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * A null map reaches JsonCacheSupport.put as null rather than being serialized.
     */
    public static void updateAll(Context context, String apiKey, Map<Byte, Long> groupResult) {
        JsonCacheSupport.put(context, CacheProvider.CacheUri.TASK_GROUPING, apiKey, groupResult == null ? null : GsonHelper.toJson(groupResult));
    }

    /**
     * The counts cached under the api key, or null when there are none.
     */
    public static Map<Byte, Long> getGroupingResult(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.TASK_GROUPING, apiKey);
        // The TypeToken keeps the key type. Gson writes map keys as JSON strings, so without it
        // the keys would come back as strings, not Byte.
        return json == null ? null : GsonHelper.<Map<Byte, Long>>fromJson(json, new TypeToken<Map<Byte, Long>>() {
        }.getType());
    }
}
