/*
 * Caches one GetLatestServiceStateResponse per api key as JSON text through a content provider
 * URI. update replaces the key's row by deleting it and then bulk-inserting a single row from
 * deConstruct. get reads the first match through generate. Both update and get are synchronized on
 * the class, so in this process a read never sees the gap between update's delete and its insert.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.faq.GetLatestServiceStateResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ServiceAllianceExtCache {
    public final static String TABLE_NAME = "table_service_alliance_ext_cache";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer"
            + ");";

    public final static String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON
    };

    private static final int _API_KEY = 1;
    private static final int _JSON = 2;
    private static final String TAG = ServiceAllianceExtCache.class.getSimpleName();


    /**
     * Reads the JSON column as a string through GsonHelper.fromJson and returns null for a null
     * cursor. get uses generate instead, so this method's result may differ for the same row.
     */
    public static GetLatestServiceStateResponse build(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return GsonHelper.fromJson(cursor.getString(_JSON), GetLatestServiceStateResponse.class);
    }

    /**
     * Starts from a new, empty response, so a null JSON column or malformed JSON returns that
     * default instance rather than null. The bytes are decoded with the platform default charset
     * and trimmed before parsing, and the cursor must be non-null and on a row.
     */
    public static GetLatestServiceStateResponse generate(Cursor cursor) {
        GetLatestServiceStateResponse dto = new GetLatestServiceStateResponse();
        Gson gson = GsonHelper.newGson();
        try {
            if(cursor.getBlob(_JSON)!=null)
                dto = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), GetLatestServiceStateResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return dto;
    }

    public static ContentValues deConstruct(String apiKey, GetLatestServiceStateResponse dto) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_JSON, GsonHelper.toJson(dto));
        return contentValues;
    }

    public synchronized static void update(Context context, String apiKey, GetLatestServiceStateResponse dto) {
        // A null dto leaves any existing cached row untouched instead of clearing it.
        if (dto == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        //delete
        String clause = new StringBuilder()
                .append(KEY_API_KEY)
                .append(" = ?")
                .toString();
        // Removing the key's rows before inserting keeps the table at one row per key.
        resolver.delete(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, clause, new String[]{String.valueOf(apiKey)});
        //update
        ContentValues[] contentValuesArray = new ContentValues[1];
        ContentValues contentValues = deConstruct(apiKey, dto);
        contentValuesArray[0] = contentValues;
        resolver.bulkInsert(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, contentValuesArray);
    }

    /**
     * Returns null when no row matches. When a row exists but its JSON is null, it returns an
     * empty instance instead, so callers can tell "never cached" from "cached empty".
     */
    public synchronized static GetLatestServiceStateResponse get(Context context, String apiKey) {
        GetLatestServiceStateResponse dto = null;
        ContentResolver resolver = context.getContentResolver();
        String clause = new StringBuilder()
                .append(KEY_API_KEY)
                .append(" = ?")
                .toString();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.SERVICE_ALLIANCE_EXT_CACHE, PROJECTION, clause, new String[]{String.valueOf(apiKey)}, null);
            if (null != cursor) {
                if (cursor.moveToNext()) {
                    dto = generate(cursor);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return dto;
    }
}
