package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.forum.Post;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches lists of forum posts, one row per post, grouped by the api key of the list request;
 * the whole DTO is kept as JSON.
 */
public class PostCache {
    public static final String TABLE_NAME = "table_post";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_JSON = "json";

    /**
     * Column indexes follow the order of PROJECTION. A cursor read with these indexes must come
     * from a query that uses PROJECTION.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _FORUM_ID = 2;
    public static final int _POST_ID = 3;
    public static final int _JSON = 4;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_FORUM_ID, KEY_POST_ID, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_FORUM_ID + " bigint, "
            + KEY_POST_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The cursor must be on a row. Returns null when the JSON parses to null.
     */
    public static Post build(Cursor cursor) {
        PostDTO dto = GsonHelper.fromJson(cursor.getString(_JSON), PostDTO.class);
        return dto == null ? null : Post.wrap(dto);
    }

    /**
     * The forum id is stored so that deleteItem can narrow a deletion to one forum.
     */
    private static ContentValues toValues(String apiKey, PostDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_FORUM_ID, dto.getForumId());
        values.put(KEY_POST_ID, dto.getId());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    /**
     * Null DTOs are skipped, and a null list gives an empty array.
     */
    private static ContentValues[] toValues(String apiKey, List<PostDTO> dtos) {
        List<ContentValues> list = new ArrayList<>();
        if (dtos != null) {
            for (PostDTO dto : dtos) {
                if (dto != null) {
                    list.add(toValues(apiKey, dto));
                }
            }
        }
        return list.toArray(new ContentValues[0]);
    }

    /**
     * Replaces the list cached under apiKey with the given posts.
     */
    public static void updateAll(Context context, String apiKey, List<PostDTO> dtos) {
        // Context must not be null. The provider replaces every row under apiKey with the new rows
        // in one call.
        ContentResolver resolver = context.getContentResolver();
        resolver.call(CacheProvider.CacheUri.CONTENT_POST, CacheUtil.FUNCTION_CACHE, null,
                CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ?", new String[]{apiKey}, toValues(apiKey, dtos)));
    }

    /**
     * Adds a further page to the list under apiKey, replacing posts it already holds.
     */
    public static void incrementUpdate(Context context, String apiKey, List<PostDTO> dtos) {
        // An empty page is a no-op, so the rows already cached stay as they are.
        if (dtos == null || dtos.isEmpty()) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Deleting each post's old row first keeps a post from appearing twice. The re-inserted
        // row gets a new _id, so a repeated post moves to the end of the list.
        for (PostDTO dto : dtos) {
            if (dto != null && dto.getId() != null) {
                resolver.delete(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ? AND " + KEY_POST_ID + " = ?",
                        new String[]{apiKey, String.valueOf(dto.getId())});
            }
        }
        resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_POST, toValues(apiKey, dtos));
    }

    public static List<Post> queryAll(Context context, String apiKey) {
        List<Post> posts = new ArrayList<>();
        // Ordering by the autoincrement _id returns posts in insertion order, which is list order.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_POST, PROJECTION,
                KEY_API_KEY + " = ?", new String[]{apiKey}, KEY_MAIN_ID + " ASC");
        // The cursor is opened outside the try, so a null cursor must return before the finally
        // block would close it.
        if (cursor == null) {
            return posts;
        }
        try {
            while (cursor.moveToNext()) {
                Post post = build(cursor);
                if (post != null) {
                    posts.add(post);
                }
            }
        } finally {
            cursor.close();
        }
        return posts;
    }

    /**
     * Drops the post from every cached list.
     */
    public static void deleteItem(Context context, Long forumId, Long topicId) {
        if (topicId == null) {
            return;
        }
        // With no forum id, the post is removed from every list of every forum. Otherwise only
        // rows of that forum are removed.
        if (forumId == null) {
            context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_POST_ID + " = ?",
                    new String[]{String.valueOf(topicId)});
        } else {
            context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_FORUM_ID + " = ? AND " + KEY_POST_ID + " = ?",
                    new String[]{String.valueOf(forumId), String.valueOf(topicId)});
        }
    }

    /**
     * Drops the post from the list cached under apiKey only.
     */
    public static void deleteItemBySence(Context context, String apiKey, Long topicId) {
        if (topicId == null) {
            return;
        }
        // Other lists that hold the same post keep it.
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_POST, KEY_API_KEY + " = ? AND " + KEY_POST_ID + " = ?",
                new String[]{apiKey, String.valueOf(topicId)});
    }
}
