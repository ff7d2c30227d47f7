/*
 * Keeps one community-map DTO per API key as JSON in a provider-backed table. update deletes any
 * row for the key and then bulk-inserts the serialized DTO, while get queries by the key and
 * parses the first row with generate. build parses the JSON column through GsonHelper for callers
 * that already hold a positioned cursor.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapInitDataDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CommunityMapCache {
    public static final String SQL_CREATE_TABLE = "create table if not exists table_map (_id integer primary key autoincrement, api_key text, json text, login_account bigint, table_version integer);";

    public static final String TABLE_NAME = "table_map";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";
    public static final String KEY_MAIN_ID = "_id";
    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};

    /**
     * These are positions within PROJECTION; only the JSON index is read in this class.
     */
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;


    private static final String TAG = CommunityMapCache.class.getSimpleName();

    /**
     * A null cursor gives null; otherwise the JSON column of the current row is parsed.
     */
    public static CommunityMapInitDataDTO build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        return GsonHelper.fromJson(cursor.getString(_JSON), CommunityMapInitDataDTO.class);
    }

    /**
     * Reads column 2, the JSON column, as bytes, decodes it with the platform default charset,
     * trims it and parses it. A null column or malformed JSON leaves a freshly constructed empty
     * DTO, so the result is not null on those paths. The cursor must already be on a row.
     */
    public static CommunityMapInitDataDTO generate(Cursor cursor) {
        Gson gson = GsonHelper.newGson();
        CommunityMapInitDataDTO dto = new CommunityMapInitDataDTO();
        if (cursor.getBlob(2) != null) {
            try {
                String json = new String(cursor.getBlob(2)).trim();
                dto = gson.fromJson(json, CommunityMapInitDataDTO.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return dto;
    }

    public static ContentValues deConstruct(String apiKey, CommunityMapInitDataDTO dto) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_JSON, GsonHelper.toJson(dto));
        return contentValues;
    }

    /**
     * A null DTO returns at once and leaves any existing row untouched. Deleting first means each
     * update call leaves at most one row for the key. Synchronized on the class so that two
     * updates cannot interleave their delete and insert.
     */
    public static synchronized void update(Context context, String apiKey, CommunityMapInitDataDTO dto) {
        if (null == dto) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        String whereClause = KEY_API_KEY + " = '" + apiKey + "'";
        resolver.delete(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, whereClause, null);

        ContentValues[] contentValuesArr = new ContentValues[1];
        contentValuesArr[0] = deConstruct(apiKey, dto);
        resolver.bulkInsert(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, contentValuesArr);

    }

    /**
     * Returns null when the cursor is null or has no row, and uses only the first match. The
     * finally block closes the cursor even on the early return.
     */
    public static CommunityMapInitDataDTO get(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, PROJECTION, where, null, null);
            if(null == cursor || !cursor.moveToNext()){
                return null;
            }

            CommunityMapInitDataDTO cache = generate(cursor);
            return cache;

        } finally {
            Utils.close(cursor);
        }
    }


}
