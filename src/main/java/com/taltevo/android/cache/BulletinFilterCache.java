package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the filter items of the bulletin management screen, per api key, as JSON; each item's
 * data object is kept as JSON too and read back as the class the caller names.
 */
public class BulletinFilterCache {
    public static final String TABLE_NAME = "table_bulletin_filter";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * The stored shape of an item: data is a nested JSON string, so an item may carry any object
     * and the reader picks the class to rebuild it as.
     */
    private static class Row {
        String name;
        String avatarUrl;
        long id;
        String data;
    }

    public static void updateAll(Context context, String apiKey, List<FilterView.FilterItem> items) {
        // A null list deletes the cached items for the key; an empty one is stored as an empty
        // array.
        if (items == null) {
            JsonCacheSupport.put(context, CacheProvider.CacheUri.BULLETIN_FILTER, apiKey, null);
            return;
        }
        List<Row> rows = new ArrayList<>();
        for (FilterView.FilterItem item : items) {
            // Null items are dropped, so the cached list can be shorter than the list passed in.
            if (item == null) {
                continue;
            }
            Row row = new Row();
            row.name = item.name;
            row.avatarUrl = item.avatarUrl;
            row.id = item.id;
            row.data = item.data == null ? null : GsonHelper.toJson(item.data);
            rows.add(row);
        }
        JsonCacheSupport.put(context, CacheProvider.CacheUri.BULLETIN_FILTER, apiKey, GsonHelper.toJson(rows));
    }

    /**
     * The items cached under the api key, their data read as dataClass; empty when there are none.
     */
    public static List<FilterView.FilterItem> get(Context context, String apiKey, Class<?> dataClass) {
        List<FilterView.FilterItem> items = new ArrayList<>();
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.BULLETIN_FILTER, apiKey);
        if (json == null) {
            return items;
        }
        List<Row> rows = GsonHelper.fromJson(json, new TypeToken<List<Row>>() {
        }.getType());
        if (rows == null) {
            return items;
        }
        for (Row row : rows) {
            // Without a dataClass the data cannot be typed, so every item comes back with null
            // data.
            Object data = row.data == null || dataClass == null ? null : GsonHelper.fromJson(row.data, dataClass);
            // The constructor takes id before avatarUrl, unlike the field order of Row.
            items.add(new FilterView.FilterItem(row.name, row.id, row.avatarUrl, data));
        }
        return items;
    }
}
