/*
 * Keeps one CommunityBizDTO per API key as a JSON string in a cache table that is reached through
 * a content provider, and reads it back. On the write side, deConstructor serializes the DTO into
 * ContentValues. deleteOldThenInsertNew then packs those values with a where clause on the key
 * into a bundle for the provider's "function_cache" call. On the read side, get queries by the
 * same key and parses the first row with build. build reads columns by position, so the index
 * constants must follow the order of PROJECTION.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;

public class CommunityBizCache {
    public static final String TABLE_NAME = "table_community_biz";

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_MAIN_ID = "_id";

    /**
     * These are positions within PROJECTION, not within the table; build reads the JSON at index
     * 2, so reordering PROJECTION means changing these too.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _JSON = 2;

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
    };


    /**
     * The table also has login_account and table_version columns, which this class neither selects
     * nor sets.
     */
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + "(" +
            KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_API_KEY + " text, " +
            KEY_JSON + " text, " +
            "login_account bigint, " +
            "table_version integer); ";

    /**
     * The caller must already have moved the cursor onto a row. A null cursor gives null, and so
     * does any parse failure, because the exception is printed and swallowed rather than rethrown.
     */
    public static CommunityBizDTO build(Cursor cursor) {
        CommunityBizDTO communityBizDTO = null;

        try {
            if (null != cursor)
                communityBizDTO = GsonHelper.fromJson(cursor.getString(_JSON), CommunityBizDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return communityBizDTO;
    }


    public static ContentValues deConstructor(String apiKey, CommunityBizDTO communityBizDTO) {
        ContentValues contentValues = new ContentValues();

        // A null DTO leaves the returned ContentValues empty, so no column is set, not even the
        // key.
        if (null != communityBizDTO) {
            contentValues.put(KEY_API_KEY, apiKey);
            contentValues.put(KEY_JSON, GsonHelper.toJson(communityBizDTO));
        }

        return contentValues;
    }

    public static void deleteOldThenInsertNew(Context context, String apiKey, CommunityBizDTO communityBizDTO) {
        ContentResolver contentResolver = context.getContentResolver();
        // A null DTO clears every row in the table, not just the row for this apiKey.
        if (null == communityBizDTO) {
            contentResolver.delete(CacheProvider.CacheUri.COMMUNITY_BIZ, null, null);
            return;
        }

        ContentValues[] contentValuesArr = new ContentValues[1];
        contentValuesArr[0] = deConstructor(apiKey, communityBizDTO);
        String whereClause = KEY_API_KEY + " = '" + apiKey + "'";
        // The where clause picks out this key's rows and the one-element array carries the
        // replacement row; both travel to the provider in a single bundle.
        Bundle argv = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY_BIZ, whereClause, null, contentValuesArr);
        contentResolver.call(CacheProvider.CacheUri.COMMUNITY_BIZ, "function_cache", null, argv);
    }


    /**
     * Synchronized on the class, so calls to this method run one at a time. It returns null when
     * there is no context, no matching row, or the JSON cannot be parsed. Only the first matching
     * row is used, and the cursor is closed in finally on every path.
     */
    public static synchronized CommunityBizDTO get(Context context, String apiKey) {
        if (null == context) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY_BIZ, PROJECTION, where, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return null;
    }

}
