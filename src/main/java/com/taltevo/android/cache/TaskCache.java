package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the task lists, per api key of the list request, as JSON.
 */
public class TaskCache {
    public static final String TABLE_NAME = "table_task";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * Replaces the list cached under the api key; null drops it.
     */
    public static void updateAll(Context context, String apiKey, List<GeneralTaskDTO> tasks) {
        // The whole list is stored as one JSON row under the api key, so any change to one task
        // rewrites the entire list.
        JsonCacheSupport.put(context, CacheProvider.CacheUri.TASK, apiKey, tasks == null ? null : GsonHelper.toJson(tasks));
    }

    /**
     * The list cached under the api key; empty when there is none.
     */
    public static List<GeneralTaskDTO> get(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.TASK, apiKey);
        // The TypeToken subclass keeps the element type that List.class alone would lose.
        List<GeneralTaskDTO> list = json == null ? null : GsonHelper.<List<GeneralTaskDTO>>fromJson(json,
                new TypeToken<List<GeneralTaskDTO>>() {
                }.getType());
        return list == null ? new ArrayList<GeneralTaskDTO>() : list;
    }
}
