package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a group, one row per member, grouped by the api key of the member list request
 * (searched by nickname); the whole DTO is kept as JSON.
 */
public class GroupMembersCache {
    public static final String TABLE_NAME = "table_group_members";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_MEMBER_NICKNAME = "member_nickname";
    public static final String KEY_MEMBER_ROLE = "member_role";
    public static final String KEY_JSON = "json";

    /**
     * These indexes are positions in PROJECTION and must follow its order.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _MEMBER_ID = 2;
    public static final int _MEMBER_NICKNAME = 3;
    public static final int _MEMBER_ROLE = 4;
    public static final int _JSON = 5;

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_MEMBER_ID, KEY_MEMBER_NICKNAME, KEY_MEMBER_ROLE, KEY_JSON};

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_MEMBER_ID + " bigint, "
            + KEY_MEMBER_NICKNAME + " text, "
            + KEY_MEMBER_ROLE + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The member id, nickname and role are copied into their own columns so rows can be matched
     * and searched without parsing the JSON.
     */
    private static ContentValues toValues(String apiKey, GroupMemberDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_MEMBER_ID, dto.getMemberId());
        values.put(KEY_MEMBER_NICKNAME, dto.getMemberNickName());
        values.put(KEY_MEMBER_ROLE, dto.getMemberRole());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    /**
     * Stores a page of members under apiKey: the first page (replace) replaces what is cached
     * under it, later pages are added, replacing members already cached.
     */
    public static void update(Context context, List<GroupMemberDTO> members, String apiKey, boolean replace) {
        ContentResolver resolver = context.getContentResolver();
        List<ContentValues> list = new ArrayList<>();
        // Null entries in a null or partial list are skipped.
        if (members != null) {
            for (GroupMemberDTO dto : members) {
                if (dto != null) {
                    list.add(toValues(apiKey, dto));
                }
            }
        }
        ContentValues[] values = list.toArray(new ContentValues[0]);
        // A first page deletes everything under the api key and inserts the page in one call. An
        // empty first page therefore clears the cached members.
        if (replace) {
            resolver.call(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, CacheUtil.FUNCTION_CACHE, null,
                    CacheUtil.toBundle(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, KEY_API_KEY + " = ?", new String[]{apiKey}, values));
            return;
        }
        // Later pages with nothing to add leave the cache untouched.
        if (values.length == 0) {
            return;
        }
        // Unlike the first page, the deletes and the insert here are separate provider calls. A
        // member without an id is inserted without removing earlier copies of it.
        for (GroupMemberDTO dto : members) {
            if (dto != null && dto.getMemberId() != null) {
                resolver.delete(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, KEY_API_KEY + " = ? AND " + KEY_MEMBER_ID + " = ?",
                        new String[]{apiKey, String.valueOf(dto.getMemberId())});
            }
        }
        resolver.bulkInsert(CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, values);
    }
}
