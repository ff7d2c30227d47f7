package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprisemoment.DashboardResponse;

/**
 * Caches the associates (enterprise moments) card of the launchpad, per api key, as JSON.
 */
public class OAAssociatesCardCache {
    public static final String TABLE_NAME = "table_oa_associates_card";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    public static void update(Context context, String apiKey, DashboardResponse response) {
        // A null response deletes the cached card, and query() then returns null.
        JsonCacheSupport.put(context, CacheProvider.CacheUri.OA_ASSOCIATES_CARD, apiKey, response == null ? null : GsonHelper.toJson(response));
    }

    public static DashboardResponse query(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.OA_ASSOCIATES_CARD, apiKey);
        return json == null ? null : GsonHelper.fromJson(json, DashboardResponse.class);
    }
}
