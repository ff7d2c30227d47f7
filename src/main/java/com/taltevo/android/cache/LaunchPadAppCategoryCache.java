package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the app categories of the app management screen, per cache key, as JSON.
 */
public class LaunchPadAppCategoryCache {
    public static final String TABLE_NAME = "table_launchpad_app_category";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * The element type is not checked here. The elements must serialize to the shape of
     * LaunchPadCategoryDTO for getAppCategories to read them back. A null list deletes the entry.
     */
    public static void update(Context context, String cacheKey, List<?> categories) {
        JsonCacheSupport.put(context, CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE, cacheKey,
                categories == null ? null : GsonHelper.toJson(categories));
    }

    public static List<LaunchPadCategoryDTO> getAppCategories(Context context, String cacheKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE, cacheKey);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type so the items come back as LaunchPadCategoryDTO.
        List<LaunchPadCategoryDTO> list = GsonHelper.fromJson(json, new TypeToken<List<LaunchPadCategoryDTO>>() {
        }.getType());
        return list == null ? new ArrayList<LaunchPadCategoryDTO>() : list;
    }
}
