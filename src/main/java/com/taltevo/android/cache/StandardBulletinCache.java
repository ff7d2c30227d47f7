/*
 * Caches one list of BulletinsCard per cache key as JSON bytes through its own content provider
 * URI, following the same row layout and flow as the banner cache. deConstruct returns null for
 * lists not worth storing. update upserts by first querying for the key. get reads the first
 * matching row and build parses it.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告缓存类
 */
public class StandardBulletinCache {
    private static final String TAG = StandardBannerCache.class.getName();

    public final static String TABLE_NAME = "table_standard_bulletins";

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
     * The cursor must be non-null and on a row. The bytes are decoded with the platform default
     * charset and are not trimmed. A null column or malformed JSON yields an empty list.
     */
    public static List<BulletinsCard> build(Cursor cursor) {
        List<BulletinsCard> bulletinsDTOs = new ArrayList<BulletinsCard>();
        Gson gson = GsonHelper.newGson();
        try {
            if (cursor.getBlob(_JSON) != null)
                bulletinsDTOs = gson.fromJson(new String(cursor.getBlob(_JSON)), new TypeToken<List<BulletinsCard>>() {
                }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bulletinsDTOs;
    }
    /**
     * Returns null when the list is null or empty, or when its first element is null. Otherwise
     * the JSON is stored as bytes, so build must read it with getBlob.
     */
    public static ContentValues deConstruct(String cacheKey, List<BulletinsCard> banners) {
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
     * A null or rejected list leaves the cached bulletins unchanged, so an empty list never clears
     * them.
     */
    public static synchronized void update(Context context, String cacheKey, List<BulletinsCard> banners) {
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
            cursor = resolver.query(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, clause, clauseArgs, null);
            // If a row for the key exists, every matching row is updated; otherwise a single row
            // is inserted.
            if (cursor != null && cursor.moveToNext()) {
                resolver.update(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, contentValues, clause, clauseArgs);
            } else {
                resolver.insert(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, contentValues);
            }
        } finally {
            Utils.close(cursor);
        }
    }
    /**
     * Synchronized with update, so a read cannot interleave with this class's upsert in the same
     * process. Returns an empty list when nothing matches, and context must be non-null.
     */
    public static synchronized List<BulletinsCard> get(Context context, String cacheKey) {
        List<BulletinsCard> banners = new ArrayList<BulletinsCard>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String clause = KEY_CACHE_KEY + " = ?";
        try {
            cursor = resolver.query(CacheProvider.CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, clause, new String[]{String.valueOf(cacheKey)}, null);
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
