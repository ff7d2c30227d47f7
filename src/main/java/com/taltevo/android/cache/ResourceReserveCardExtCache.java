/*
 * Keeps one GetUserClosestBillResponse per apiKey as JSON in the table behind
 * CacheProvider.CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE. update deletes the key's rows and
 * inserts a single row built by deConstruct; get reads the first match and turns it back into an
 * object through generate.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.GetUserClosestBillResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 预约预订卡片链接到的资源
 */
public class ResourceReserveCardExtCache {

    private static final String TAG = ResourceReserveCardExtCache.class
            .getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";

    public static final String KEY_JSON = "json";

    public static final String TABLE_NAME = "table_resource_reserve_card_ext_cache";
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
    };

    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, table_version integer);";


    private static final int _API_KEY = 1;

    private static final int _JSON = 2;//json


    /**
     * Expects a cursor already on a row, since it is not null-checked; returns an empty new
     * GetUserClosestBillResponse instead of null when the json column is null or its text fails to
     * parse.
     */
    public static GetUserClosestBillResponse generate(Cursor c) {

        Gson gson = GsonHelper.newGson();
        GetUserClosestBillResponse entity = new GetUserClosestBillResponse();

        if (c.getBlob(_JSON) != null) {
            try {
                // The column is read as bytes, turned into a String with the platform default
                // charset and trimmed before parsing.
                entity = gson.fromJson(new String(c.getBlob(_JSON)).trim(), GetUserClosestBillResponse.class);
            } catch (JsonSyntaxException e) {
                // A parse error is only printed; the empty instance created above is returned.
                e.printStackTrace();
            }
        }

        return entity;
    }

    public static ContentValues deConstruct(String apiKey, GetUserClosestBillResponse entity) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(entity));
        return values;
    }


    //存入
    public synchronized static void update(Context context, String apiKey, GetUserClosestBillResponse entity) {
        ContentResolver resolver = context.getContentResolver();

        String where = KEY_API_KEY + " = '" + apiKey + "'";

        // Deleting before inserting leaves the key with only the row inserted next, as far as
        // writes through this method go, so get's first match is the latest value.
        resolver.delete(CacheProvider.CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE,
                where, null);//清除
        ContentValues[] cvs = new ContentValues[1];
        ContentValues cv = deConstruct(apiKey, entity);
        cvs[0] = cv;
        // The single row goes in as a one-element array through bulkInsert.
        resolver.bulkInsert(CacheProvider.CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE,
                cvs);
    }

    //取出
    public static GetUserClosestBillResponse get(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE,
                            PROJECTION,
                            where, null, null);
            // No row yields null, while a found row yields an object from generate even if its
            // JSON cannot be parsed.
            if (cursor != null && cursor.moveToNext()) {

                return generate(cursor);
            }
            return null;
        } finally {
            Utils.close(cursor);
        }
    }
}
