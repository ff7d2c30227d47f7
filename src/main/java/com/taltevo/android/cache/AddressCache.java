package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the user's addresses (families and organizations, from ListUserAddressRequest). Each row
 * keeps the fields the app filters on in columns, the whole AddressUserDTO as JSON and its
 * communities as JSON; community_ids holds ",id1,id2," so a community can be matched with LIKE.
 */
public class AddressCache {
    public static final String TABLE_NAME = "table_address";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_ALIAS_NAME = "alias_name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MANAGER_FLAG = "manager_flag";
    public static final String KEY_JSON = "json";
    public static final String KEY_COMMUNITY_INFO_LIST_JSON = "community_info_list_json";
    public static final String KEY_COMMUNITY_IDS = "community_ids";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_MEMBER_COUNT = "member_count";

    /**
     * These indices follow PROJECTION, which leaves out community_ids. That is why _AVATAR_URL is
     * 9 although avatar_url is the eleventh table column.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _NAME = 2;
    public static final int _ALIAS_NAME = 3;
    public static final int _TYPE = 4;
    public static final int _STATUS = 5;
    public static final int _MANAGER_FLAG = 6;
    public static final int _JSON = 7;
    public static final int _COMMUNITY_INFO_LIST_JSON = 8;
    public static final int _AVATAR_URL = 9;
    public static final int _MEMBER_COUNT = 10;

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_NAME,
            KEY_ALIAS_NAME,
            KEY_TYPE,
            KEY_STATUS,
            KEY_MANAGER_FLAG,
            KEY_JSON,
            KEY_COMMUNITY_INFO_LIST_JSON,
            KEY_AVATAR_URL,
            KEY_MEMBER_COUNT
    };

    /**
     * The string is not final, so anything that reassigns it changes the table that gets created.
     */
    public static String SQL_CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                    KEY_MAIN_ID + " integer primary key autoincrement, " +
                    KEY_ID + " bigint, " +
                    KEY_NAME + " text, " +
                    KEY_ALIAS_NAME + " text, " +
                    KEY_TYPE + " int, " +
                    KEY_STATUS + " int, " +
                    KEY_MANAGER_FLAG + " int, " +
                    KEY_JSON + " text, " +
                    KEY_COMMUNITY_INFO_LIST_JSON + " text, " +
                    KEY_COMMUNITY_IDS + " text, " +
                    KEY_AVATAR_URL + " text, " +
                    KEY_MEMBER_COUNT + " bigint, " +
                    "login_account bigint, " +
                    "table_version integer); ";

    public static AddressModel build(Cursor cursor) {
        AddressModel model = new AddressModel();
        if (cursor != null) {
            // Id, type and member count keep null when the column is null. Status and manager flag
            // read as 0 then.
            model.setId(cursor.isNull(_ID) ? null : cursor.getLong(_ID));
            model.setName(cursor.getString(_NAME));
            model.setAliasName(cursor.getString(_ALIAS_NAME));
            // The int is cast to byte, so values outside -128..127 wrap.
            model.setType(cursor.isNull(_TYPE) ? null : (byte) cursor.getInt(_TYPE));
            model.setStatus((byte) cursor.getInt(_STATUS));
            model.setManagerFlag((byte) cursor.getInt(_MANAGER_FLAG));
            model.setAddressJson(cursor.getString(_JSON));
            model.setCommunityInfoListJson(cursor.getString(_COMMUNITY_INFO_LIST_JSON));
            model.setAvatarUrl(cursor.getString(_AVATAR_URL));
            model.setMemberCount(cursor.isNull(_MEMBER_COUNT) ? null : cursor.getLong(_MEMBER_COUNT));
        }
        return model;
    }

    public static ContentValues deConstructor(AddressUserDTO dto) {
        ContentValues values = new ContentValues();
        if (dto != null) {
            // The name, alias_name, avatar_url and member_count columns are not written here, so
            // rows from this method hold null in the last three.
            values.put(KEY_ID, dto.getId());
            values.put(KEY_NAME, dto.getName());
            values.put(KEY_TYPE, dto.getType());
            // A missing status is stored as INACTIVE, which keeps the address out of every ACTIVE
            // filter below.
            values.put(KEY_STATUS, dto.getStatus() == null ? GroupMemberStatus.INACTIVE.getCode() : dto.getStatus());
            values.put(KEY_JSON, GsonHelper.toJson(dto));
            List<CommunityInfoDTO> communities = dto.getCommunityInfoDtos();
            if (communities == null) {
                communities = new ArrayList<>();
            }
            // A null community list is stored as "[]".
            values.put(KEY_COMMUNITY_INFO_LIST_JSON, GsonHelper.toJson(communities));
            // With communities 12 and 7 the column holds ",12,7,", and with none it holds ",". The
            // commas around each id keep "%,7,%" from matching 17 or 70.
            StringBuilder ids = new StringBuilder(",");
            for (CommunityInfoDTO community : communities) {
                if (community != null && community.getId() != null) {
                    ids.append(community.getId()).append(',');
                }
            }
            values.put(KEY_COMMUNITY_IDS, ids.toString());
        }
        return values;
    }

    /**
     * Replaces the whole table with the given addresses in one batch; a null or empty list clears it.
     */
    public static void deleteOldThenInsertNew(Context context, List<AddressUserDTO> dtos) {
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        if (dtos == null || dtos.isEmpty()) {
            // An empty list deletes directly instead of going through the cache function.
            resolver.delete(CacheProvider.CacheUri.ADDRESS, null, null);
            return;
        }
        List<ContentValues> list = new ArrayList<>();
        for (AddressUserDTO dto : dtos) {
            if (dto != null) {
                list.add(deConstructor(dto));
            }
        }
        // The null where clause makes the old rows to replace the whole table.
        Bundle argv = CacheUtil.toBundle(CacheProvider.CacheUri.ADDRESS, null, null, list.toArray(new ContentValues[0]));
        resolver.call(CacheProvider.CacheUri.ADDRESS, CacheUtil.FUNCTION_CACHE, null, argv);
    }

    public static void deleteById(Context context, Long id) {
        if (context == null || id == null) {
            return;
        }
        context.getContentResolver().delete(CacheProvider.CacheUri.ADDRESS, KEY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public static AddressModel getAddressById(Context context, Long id) {
        if (context == null || id == null) {
            return null;
        }
        // With duplicate ids, the first row the provider returns is used; no order is given.
        List<AddressModel> list = query(context, KEY_ID + " = ?", new String[]{String.valueOf(id)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * All cached addresses, in the order the server sent them.
     */
    public static List<AddressModel> getAll(Context context) {
        return query(context, null, null, KEY_MAIN_ID);
    }

    public static int getCount(Context context) {
        if (context == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.ADDRESS, new String[]{KEY_MAIN_ID}, null, null, null);
            // The count is taken before the finally block closes the cursor.
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * The cached addresses that list the given community.
     */
    public static List<AddressModel> getAddressesByCommunity(Long communityId) {
        if (communityId == null) {
            return new ArrayList<>();
        }
        // This uses the app context, not a caller's; a null app context gives an empty list.
        return query(TaltevoApp.getContext(), KEY_COMMUNITY_IDS + " LIKE ?", new String[]{"%," + communityId + ",%"}, KEY_MAIN_ID);
    }

    /**
     * The addresses a workbench can be opened on: those the user is an active member of.
     */
    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
        // Only status is checked, so families and organizations both qualify.
        return query(context, KEY_STATUS + " = ?", new String[]{String.valueOf(GroupMemberStatus.ACTIVE.getCode())}, KEY_MAIN_ID);
    }

    /**
     * The organizations the user is an active member of.
     */
    public static List<AddressModel> getActiveOrganization(Context context) {
        // Rows are sorted by the name column's text as SQLite compares it.
        return query(context, KEY_TYPE + " = ? AND " + KEY_STATUS + " = ?",
                new String[]{String.valueOf(AddressUserType.ORGANIZATION.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode())},
                KEY_NAME);
    }

    /**
     * The active organizations whose name or alias contains the keyword (all of them for an empty
     * keyword), sorted by name.
     */
    public static List<AddressModel> getOrganizationOrderByCapitalPinyin(Context context, String keyword) {
        if (Utils.isNullString(keyword)) {
            return getActiveOrganization(context);
        }
        // The keyword is not escaped, so '%' and '_' in it act as wildcards. Rows from
        // deConstructor hold no alias_name, so only their name can match.
        String like = "%" + keyword + "%";
        return query(context, KEY_TYPE + " = ? AND " + KEY_STATUS + " = ? AND (" + KEY_NAME + " LIKE ? OR " + KEY_ALIAS_NAME + " LIKE ?)",
                new String[]{String.valueOf(AddressUserType.ORGANIZATION.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode()), like, like},
                KEY_NAME);
    }

    /**
     * This never returns null; a null context or cursor gives an empty list.
     */
    private static List<AddressModel> query(Context context, String where, String[] args, String order) {
        List<AddressModel> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.ADDRESS, PROJECTION, where, args, order);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }
}
