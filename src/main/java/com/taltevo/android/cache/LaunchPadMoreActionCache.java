package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Caches the "more" action of a launchpad card, per api key, as JSON.
 */
public class LaunchPadMoreActionCache {
    public static final String TABLE_NAME = "table_launchpad_more_action";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * A null action deletes the cached one, and get() then returns null.
     */
    public static void update(Context context, String apiKey, LaunchPadMoreAction action) {
        JsonCacheSupport.put(context, CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, apiKey,
                action == null ? null : GsonHelper.toJson(action));
    }

    public static LaunchPadMoreAction get(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, apiKey);
        return json == null ? null : GsonHelper.fromJson(json, LaunchPadMoreAction.class);
    }
}
