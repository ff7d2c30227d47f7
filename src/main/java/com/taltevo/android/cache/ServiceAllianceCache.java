/*
 * Stores one list of ServiceAllianceDTO per api key as a single JSON text row behind a content
 * provider URI. update removes the key's rows and then inserts one fresh row built by deConstruct.
 * get reads the first matching row and parses it back with generate.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllianceCache {

    public final static String TABLE_NAME = "table_service_alliance";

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

    private static final String TAG = ServiceAllianceCache.class.getSimpleName();


    /**
     * The cursor must be non-null and already on a row. The JSON column is read as blob bytes,
     * decoded with the platform default charset, trimmed, and parsed as a list. A null column or
     * malformed JSON leaves the initial empty list, and the parse error is only printed.
     */
    public static List<ServiceAllianceDTO> generate(Cursor cursor) {
        List<ServiceAllianceDTO> carouses = new ArrayList<>();
        Gson gson = GsonHelper.newGson();
        try {
            if(cursor.getBlob(_JSON)!=null)
                 carouses = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), new TypeToken<List<ServiceAllianceDTO>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return carouses;
    }

    /**
     * The JSON is stored as a String here, unlike the banner cache, which stores bytes.
     */
    public static ContentValues deConstruct(String apiKey, List<ServiceAllianceDTO> carouses) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_JSON, GsonHelper.toJson(carouses));
        return contentValues;
    }

    /**
     * Synchronized on the class so that two updates in this process cannot interleave their delete
     * and insert steps for the same key.
     */
    public synchronized static void update(Context context, String apiKey, List<ServiceAllianceDTO> carouses) {
        ContentResolver resolver = context.getContentResolver();
        //delete
        String clause = new StringBuilder()
                .append(KEY_API_KEY)
                .append(" = ?")
                .toString();
        // Deleting first keeps at most one row per key, as long as all writes go through this
        // method.
        resolver.delete(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, clause, new String[]{String.valueOf(apiKey)});
        //update
        ContentValues[] contentValuesArray = new ContentValues[1];
        ContentValues contentValues = deConstruct(apiKey, carouses);
        contentValuesArray[0] = contentValues;
        // bulkInsert is given a one-element array, so exactly one row is added per call.
        resolver.bulkInsert(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, contentValuesArray);
    }

    /**
     * Not synchronized, unlike update. Returns an empty list when no row matches. context must be
     * non-null, since it is dereferenced without a check.
     */
    public static List<ServiceAllianceDTO> get(Context context, String apiKey) {
        List<ServiceAllianceDTO> carouses = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String clause = new StringBuilder()
                .append(KEY_API_KEY)
                .append(" = ?")
                .toString();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, PROJECTION, clause, new String[]{String.valueOf(apiKey)}, null);
            if (null != cursor) {
                if (cursor.moveToNext()) {
                    carouses = generate(cursor);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return carouses;
    }

}
