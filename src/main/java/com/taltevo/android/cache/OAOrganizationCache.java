package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The departments of an organization's contact book, one row per department under the id of the
 * top organization; the whole DTO is kept as JSON. A row's flag tells the plain department list
 * (0) from other saved trees, e.g. the user's own department (1).
 */
public class OAOrganizationCache {
    public static final String TABLE_NAME = "table_oa_organization";
    private static final Uri URI = CacheProvider.CacheUri.OA_ORGANIZATION;

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_TOP_ORGANIZATION_ID = "top_organization_id";
    public static final String KEY_ORGANIZATION_ID = "organization_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_FULL_PATH_NAME = "full_path_name";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_JSON = "json";

    /**
     * Rows with this flag form the plain department list. Rows saved with any other flag are kept
     * apart from it.
     */
    public static final int FLAG_NORMAL = 0;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_TOP_ORGANIZATION_ID, KEY_ORGANIZATION_ID, KEY_NAME,
            KEY_FULL_PATH_NAME, KEY_FLAG, KEY_JSON};
    /**
     * Index of KEY_JSON in PROJECTION. If PROJECTION is reordered, this index must change with it.
     */
    private static final int _JSON = 6;

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_TOP_ORGANIZATION_ID + " bigint, "
            + KEY_ORGANIZATION_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_FULL_PATH_NAME + " text, "
            + KEY_FLAG + " integer, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The flag is stored per row, so the same department can have one row per flag.
     */
    private static ContentValues toValues(Long topOrganizationId, OrganizationDTO dto, int flag) {
        ContentValues values = new ContentValues();
        values.put(KEY_TOP_ORGANIZATION_ID, topOrganizationId);
        values.put(KEY_ORGANIZATION_ID, dto.getId());
        values.put(KEY_NAME, dto.getName());
        values.put(KEY_FULL_PATH_NAME, dto.getFullPathName());
        values.put(KEY_FLAG, flag);
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    /**
     * Replaces the department list of the organization.
     */
    public static void updateAll(Context context, Long topOrganizationId, List<OrganizationDTO> dtos) {
        // Nothing is cached without a context or a top organization id.
        if (context == null || topOrganizationId == null) {
            return;
        }
        // A null or empty list still makes the call below with no rows. Null entries are dropped.
        List<ContentValues> list = new ArrayList<>();
        if (dtos != null) {
            for (OrganizationDTO dto : dtos) {
                if (dto != null) {
                    list.add(toValues(topOrganizationId, dto, FLAG_NORMAL));
                }
            }
        }
        // Limiting the selection to FLAG_NORMAL lets rows saved under other flags survive a
        // refresh of the list.
        context.getContentResolver().call(URI, CacheUtil.FUNCTION_CACHE, null, CacheUtil.toBundle(URI,
                KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_FLAG + " = ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(FLAG_NORMAL)},
                list.toArray(new ContentValues[0])));
    }

    /**
     * Saves one department of the list, replacing its cached row.
     */
    public static void update(Context context, Long topOrganizationId, OrganizationDTO dto) {
        update(context, topOrganizationId, dto, FLAG_NORMAL);
    }

    /**
     * Saves one department under the given flag, replacing the row of that department and flag.
     */
    public static void update(Context context, Long topOrganizationId, OrganizationDTO dto, int flag) {
        // Nothing is saved without a context, a top organization id or a dto.
        if (context == null || topOrganizationId == null || dto == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The flag is part of the selection, so saving under one flag leaves the same department's
        // rows under other flags untouched.
        resolver.call(URI, CacheUtil.FUNCTION_CACHE, null, CacheUtil.toBundle(URI,
                KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_ORGANIZATION_ID + " = ? AND " + KEY_FLAG + " = ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(dto.getId()), String.valueOf(flag)},
                new ContentValues[]{toValues(topOrganizationId, dto, flag)}));
    }

    /**
     * The cached department, or null.
     */
    public static OrganizationDTO query(Context context, Long topOrganizationId, Long organizationId) {
        if (topOrganizationId == null || organizationId == null) {
            return null;
        }
        // Only FLAG_NORMAL rows are looked up. A department saved only under another flag gives
        // null.
        List<OrganizationDTO> list = query(context, KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_ORGANIZATION_ID + " = ? AND " + KEY_FLAG + " = ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(organizationId), String.valueOf(FLAG_NORMAL)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The departments of the organization whose name contains the keyword.
     */
    public static List<OrganizationDTO> searchOrganizationDTO(Context context, Long topOrganizationId, String keyword) {
        if (topOrganizationId == null || Utils.isNullString(keyword)) {
            return new ArrayList<>();
        }
        // The search covers names in the plain list only. The keyword is not escaped, so % and _
        // act as wildcards.
        return query(context, KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_FLAG + " = ? AND " + KEY_NAME + " LIKE ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(FLAG_NORMAL), "%" + keyword + "%"});
    }

    private static List<OrganizationDTO> query(Context context, String where, String[] args) {
        List<OrganizationDTO> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // Ordering by the autoincrement _id returns departments in insertion order.
            cursor = context.getContentResolver().query(URI, PROJECTION, where, args, KEY_MAIN_ID);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    OrganizationDTO dto = GsonHelper.fromJson(cursor.getString(_JSON), OrganizationDTO.class);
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
}
