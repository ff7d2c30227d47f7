package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches a launchpad layout per api key. The layout's own fields (id, background colour) and the
 * parts of its layoutJson (versionCode, displayName, groups) are read back separately.
 */
public class StandardLaunchPadLayoutCache {
    public static final String TABLE_NAME = "table_launchpad_layout";
    /**
     * Rows use the shared key-plus-JSON table layout of JsonCacheSupport.
     */
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * Stores the layout (null deletes it); returns whether the cached layout changed.
     */
    public static synchronized boolean update(Context context, String apiKey, LaunchPadLayoutDTO layout) {
        // synchronized makes concurrent update calls read, compare and write one at a time. get
        // and the other readers are not synchronized.
        String json = layout == null ? null : GsonHelper.toJson(layout);
        String old = JsonCacheSupport.get(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, apiKey);
        // No write happens when the JSON is unchanged, or when both the new and the cached value
        // are null. For example, deleting a layout that is not cached returns false.
        if (json == null ? old == null : json.equals(old)) {
            return false;
        }
        JsonCacheSupport.put(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, apiKey, json);
        return true;
    }

    public static LaunchPadLayoutDTO get(Context context, String apiKey) {
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, apiKey);
        return json == null ? null : GsonHelper.fromJson(json, LaunchPadLayoutDTO.class);
    }

    /**
     * layoutJson is a JSON string inside the cached DTO and is parsed a second time here. An
     * unreadable string or a non-object gives null instead of an exception.
     */
    private static JsonObject layoutJson(Context context, String apiKey) {
        LaunchPadLayoutDTO layout = get(context, apiKey);
        if (layout == null || layout.getLayoutJson() == null) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(layout.getLayoutJson());
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Long getLayoutId(Context context, String apiKey) {
        LaunchPadLayoutDTO layout = get(context, apiKey);
        return layout == null ? null : layout.getId();
    }

    public static String getLayoutBackgroundColor(Context context, String apiKey) {
        LaunchPadLayoutDTO layout = get(context, apiKey);
        return layout == null ? null : layout.getBgColor();
    }

    public static Long getLaunchPadLayoutVersion(Context context, String apiKey) {
        JsonObject json = layoutJson(context, apiKey);
        // A missing or JSON-null versionCode gives null rather than 0.
        if (json == null || !json.has("versionCode") || json.get("versionCode").isJsonNull()) {
            return null;
        }
        return json.get("versionCode").getAsLong();
    }

    public static String getLaunchPadLayoutDisplayName(Context context, String apiKey) {
        JsonObject json = layoutJson(context, apiKey);
        // A missing or JSON-null displayName gives null.
        if (json == null || !json.has("displayName") || json.get("displayName").isJsonNull()) {
            return null;
        }
        return json.get("displayName").getAsString();
    }

    public static List<ItemGroupDTO> getLayoutGroup(Context context, String apiKey) {
        JsonObject json = layoutJson(context, apiKey);
        // A missing groups entry, or one that is not an array, gives an empty list. Callers never
        // get null.
        if (json == null || !json.has("groups") || !json.get("groups").isJsonArray()) {
            return new ArrayList<>();
        }
        // The array is written back to a string and parsed with a TypeToken, because the list's
        // element type is erased at runtime.
        List<ItemGroupDTO> groups = GsonHelper.fromJson(json.get("groups").toString(),
                new TypeToken<List<ItemGroupDTO>>() {
                }.getType());
        return groups == null ? new ArrayList<ItemGroupDTO>() : groups;
    }
}
