/*
 * Caches one list of BannerDTO per cache key as serialized JSON bytes through a content provider
 * URI. deConstruct builds the row or returns null when there is nothing worth storing. update then
 * updates the existing row for the key or inserts one. get reads the first matching row, build
 * parses it back, and delete removes the key's rows.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.banner.BannerDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardBannerCache {
    private static final String TAG = StandardBannerCache.class.getName();

    public final static String TABLE_NAME = "table_standard_banners";

    /**
     * The column indexes follow PROJECTION's order; only _JSON is read by build.
     */
    private static final int _MAIN_ID = 0;//主键
    private static final String KEY_MAIN_ID = "_id";
    private static final int _CACHE_KEY = 1;//查询条件
    private static final String KEY_CACHE_KEY = "cache_key";
    private static final int _JSON = 2;
    private static final String KEY_JSON = "json";

    public final static String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_CACHE_KEY,
            KEY_JSON
    };

    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer"
            + ");";

    /**
     * The cursor must be non-null and on a row. The blob is decoded with the platform default
     * charset and, unlike the service alliance caches, is not trimmed. A null column or malformed
     * JSON returns an empty list, and the parse error is only printed.
     */
    public static List<BannerDTO> build(Cursor cursor) {
        List<BannerDTO> bannerDTOs = new ArrayList<BannerDTO>();
        Gson gson = GsonHelper.newGson();
        try {
            if (cursor.getBlob(_JSON) != null)
                bannerDTOs = gson.fromJson(new String(cursor.getBlob(_JSON)), new TypeToken<List<BannerDTO>>() {
                }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bannerDTOs;
    }

    /**
     * Returns null for a null or empty list, or when the first element is null. For example, a
     * list holding only null is not stored. The JSON is written as a byte array, so it lands as a
     * blob even though the column is declared text, and build reads it back with getBlob.
     */
    public static ContentValues deConstruct(String cacheKey, List<BannerDTO> banners) {
        Gson gson = GsonHelper.newGson();
        ContentValues contentValues = new ContentValues();
        if (banners == null || banners.size() == 0 || banners.get(0) == null) {
            return null;
        } else {
            contentValues.put(KEY_CACHE_KEY, cacheKey);
            contentValues.put(KEY_JSON, gson.toJson(banners).getBytes());
        }
        return contentValues;
    }

    /**
     * A null context is ignored, and a null cacheKey is matched as the text "null".
     */
    public static synchronized void delete(Context context, String cacheKey) {
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        String clause = KEY_CACHE_KEY + " = ?";
        if (resolver != null) {
            resolver.delete(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, clause, new String[]{String.valueOf(cacheKey)});
        }
    }

    /**
     * A null list, or one that deConstruct rejects, returns without touching the cache. Passing an
     * empty list therefore keeps the old banners; delete is the way to clear them.
     */
    public static synchronized void update(Context context, String cacheKey, List<BannerDTO> banners) {
        if (context == null || banners == null) {
            return;
        }
        String clause = KEY_CACHE_KEY + " = ?";
        String[] clauseArgs = new String[]{String.valueOf(cacheKey)};
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = deConstruct(cacheKey, banners);
        if (contentValues == null) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, clause, clauseArgs, null);
            // Updates every row with this key if any exists; otherwise inserts one. The
            // class-level lock keeps this check-then-write from racing with itself in this
            // process.
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, contentValues, clause, clauseArgs);
            } else {
                resolver.insert(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, contentValues);
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns an empty list when nothing matches. context must be non-null, since it is not
     * checked.
     */
    public static List<BannerDTO> get(Context context, String cacheKey) {
        List<BannerDTO> banners = new ArrayList<BannerDTO>();
        ContentResolver resolver = context.getContentResolver();
        String clause = KEY_CACHE_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, clause, new String[]{String.valueOf(cacheKey)}, null);
            if (null != cursor) {
                if (cursor.moveToNext()) {
                    banners = build(cursor);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return banners;
    }
}
