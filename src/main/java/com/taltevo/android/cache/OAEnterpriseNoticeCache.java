package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise notice lists, one row per notice, grouped by the api key of the list request and
 * kept in list order; the read flag is a column (0 = unread), the whole DTO is JSON.
 */
public class OAEnterpriseNoticeCache {
    public static final String TABLE_NAME = "table_oa_enterprise_notice";
    private static final Uri URI = CacheProvider.CacheUri.OA_ENTERPRISE_NOTICE;

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_NOTICE_ID = "notice_id";
    public static final String KEY_READ_FLAG = "read_flag";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_NOTICE_ID, KEY_READ_FLAG, KEY_JSON};
    /**
     * Index of KEY_JSON in PROJECTION. If PROJECTION is reordered, this index must change with it.
     */
    private static final int _JSON = 4;

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_NOTICE_ID + " bigint, "
            + KEY_READ_FLAG + " integer, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * Null DTOs are skipped, and a null list gives an empty array. The dto's read flag is stored
     * as is, and queryUnReadCount treats 0 as unread.
     */
    private static ContentValues[] toValues(String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        List<ContentValues> list = new ArrayList<>();
        if (dtos != null) {
            for (MyEnterpriseNoticeDTO dto : dtos) {
                if (dto == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(KEY_API_KEY, apiKey);
                values.put(KEY_NOTICE_ID, dto.getId());
                values.put(KEY_READ_FLAG, dto.getReadFlag());
                values.put(KEY_JSON, GsonHelper.toJson(dto));
                list.add(values);
            }
        }
        return list.toArray(new ContentValues[0]);
    }

    /**
     * Replaces the list cached under the api key (the first page).
     */
    public static void updateAll(Context context, String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        if (context == null) {
            return;
        }
        // The provider replaces every row under this api key with the new rows in one call.
        context.getContentResolver().call(URI, CacheUtil.FUNCTION_CACHE, null,
                CacheUtil.toBundle(URI, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, toValues(apiKey, dtos)));
    }

    /**
     * Adds a further page, replacing notices already cached under the api key.
     */
    public static void incrementUpdate(Context context, String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        // An empty page is a no-op, so the rows already cached stay as they are.
        if (context == null || dtos == null || dtos.isEmpty()) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // Deleting each notice's old row first keeps a notice from appearing twice. The
        // re-inserted row gets a new _id, so a repeated notice moves to the end of the list.
        for (MyEnterpriseNoticeDTO dto : dtos) {
            if (dto != null && dto.getId() != null) {
                resolver.delete(URI, KEY_API_KEY + " = ? AND " + KEY_NOTICE_ID + " = ?",
                        new String[]{String.valueOf(apiKey), String.valueOf(dto.getId())});
            }
        }
        resolver.bulkInsert(URI, toValues(apiKey, dtos));
    }

    public static List<MyEnterpriseNoticeDTO> queryAll(Context context, String apiKey) {
        List<MyEnterpriseNoticeDTO> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(URI, PROJECTION, KEY_API_KEY + " = ?",
                    new String[]{String.valueOf(apiKey)}, KEY_MAIN_ID);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    MyEnterpriseNoticeDTO dto = GsonHelper.fromJson(cursor.getString(_JSON), MyEnterpriseNoticeDTO.class);
                    if (dto != null) {
                        list.add(dto);
                    }
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * How many notices cached under the api key are unread (read flag 0).
     */
    public static long queryUnReadCount(Context context, String apiKey) {
        if (context == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            // Only _id is fetched because only the row count is used.
            cursor = context.getContentResolver().query(URI, new String[]{KEY_MAIN_ID},
                    KEY_API_KEY + " = ? AND " + KEY_READ_FLAG + " = ?", new String[]{String.valueOf(apiKey), "0"}, null);
            // A null cursor counts as no unread notices.
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            Utils.close(cursor);
        }
    }
}
