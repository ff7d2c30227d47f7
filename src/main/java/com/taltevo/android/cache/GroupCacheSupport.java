package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;

/**
 * Caches groups (clubs, group chats) one row each, keyed by group id and by the group's forum id,
 * with the whole DTO as JSON.
 */
public class GroupCacheSupport {
    public static final String TABLE_NAME = "table_ngroup";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_GROUP_ID, KEY_FORUM_ID, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_GROUP_ID + " bigint, "
            + KEY_FORUM_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * owningForumId is tried before forumId. A value that Gson cannot read as a long throws, and
     * the next key is tried; null means the group cannot be found through getByForumId.
     */
    private static Long forumIdOf(JsonObject json) {
        for (String key : new String[]{"owningForumId", "forumId"}) {
            JsonElement e = json.get(key);
            if (e != null && !e.isJsonNull()) {
                try {
                    return e.getAsLong();
                } catch (RuntimeException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Stores the group, replacing an earlier copy with the same id.
     */
    public static void update(Context context, GroupDTO group) {
        // Without an id the row could not be matched for replacement, so such groups are not
        // cached.
        if (context == null || group == null || group.getId() == null) {
            return;
        }
        JsonObject json = GsonHelper.convert2gson(group);
        ContentValues values = new ContentValues();
        values.put(KEY_GROUP_ID, group.getId());
        values.put(KEY_FORUM_ID, forumIdOf(json));
        values.put(KEY_JSON, json.toString());
        // The delete by group id and the insert run as one provider call, which leaves one row per
        // group id.
        context.getContentResolver().call(CacheProvider.CacheUri.CONTENT_NGROUP, CacheUtil.FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_NGROUP, KEY_GROUP_ID + " = ?",
                        new String[]{String.valueOf(group.getId())}, new ContentValues[]{values}));
    }

    public static GroupDTO getByGroupId(Context context, Long groupId) {
        // A null id means no lookup and a null result.
        return groupId == null ? null : query(context, KEY_GROUP_ID + " = ?", String.valueOf(groupId));
    }

    public static GroupDTO getByForumId(Context context, Long forumId) {
        return forumId == null ? null : query(context, KEY_FORUM_ID + " = ?", String.valueOf(forumId));
    }

    private static GroupDTO query(Context context, String selection, String arg) {
        if (context == null) {
            return null;
        }
        // Newest row first, so if several rows match, the most recently stored one is returned.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_NGROUP, PROJECTION,
                selection, new String[]{arg}, KEY_MAIN_ID + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            // Index 3 is KEY_JSON in PROJECTION.
            return cursor.moveToFirst() ? GsonHelper.fromJson(cursor.getString(3), GroupDTO.class) : null;
        } finally {
            cursor.close();
        }
    }
}
