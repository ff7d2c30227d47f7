package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCategoryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the activity categories (the tabs of the activities screen), per api key, as JSON.
 */
public class ActivityCategoryCache {
    public static final String TABLE_NAME = "table_activity_category";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    public static void update(Context context, String apiKey, List<ActivityCategoryDTO> categories) {
        // A null list hands null to JsonCacheSupport.put instead of "[]".
        JsonCacheSupport.put(context, CacheProvider.CacheUri.ACTIVITY_CATEGORY, apiKey, categories == null ? null : GsonHelper.toJson(categories));
    }

    /**
     * The categories cached under the api key; empty when there are none.
     */
    public static List<ActivityCategoryDTO> get(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.ACTIVITY_CATEGORY, apiKey);
        // The TypeToken carries the element type, which Gson cannot learn from a raw List class.
        List<ActivityCategoryDTO> list = json == null ? null : GsonHelper.<List<ActivityCategoryDTO>>fromJson(json,
                new TypeToken<List<ActivityCategoryDTO>>() {
                }.getType());
        // This never returns null, even when nothing is cached or the JSON does not parse.
        return list == null ? new ArrayList<ActivityCategoryDTO>() : list;
    }
}
