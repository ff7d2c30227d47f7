package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of an organization's contact book, one row per member (detail id) under the id of
 * the top organization; name, pinyin and phone are kept in columns for searching, the whole DTO
 * as JSON.
 */
public class OAContactsCache {
    public static final String TABLE_NAME = "table_oa_contacts";
    private static final Uri URI = CacheProvider.CacheUri.OA_CONTACTS;

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_TOP_ORGANIZATION_ID = "top_organization_id";
    public static final String KEY_DETAIL_ID = "detail_id";
    public static final String KEY_DEPARTMENT_ID = "department_id";
    public static final String KEY_CONTACT_NAME = "contact_name";
    public static final String KEY_FULL_PINYIN = "full_pinyin";
    public static final String KEY_FULL_INITIAL = "full_initial";
    public static final String KEY_CONTACT_TOKEN = "contact_token";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_TOP_ORGANIZATION_ID, KEY_DETAIL_ID, KEY_DEPARTMENT_ID,
            KEY_CONTACT_NAME, KEY_FULL_PINYIN, KEY_FULL_INITIAL, KEY_CONTACT_TOKEN, KEY_JSON};
    /**
     * Index of KEY_JSON in PROJECTION. If PROJECTION is reordered, this index must change with it.
     */
    private static final int _JSON = 8;

    /**
     * The login_account and table_version columns are neither written nor read by this class.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_TOP_ORGANIZATION_ID + " bigint, "
            + KEY_DETAIL_ID + " bigint, "
            + KEY_DEPARTMENT_ID + " bigint, "
            + KEY_CONTACT_NAME + " text, "
            + KEY_FULL_PINYIN + " text, "
            + KEY_FULL_INITIAL + " text, "
            + KEY_CONTACT_TOKEN + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The dto must not be null. The top organization id comes from the caller, not from the dto,
     * so a member is filed under the organization whose list it was saved with.
     */
    private static ContentValues toValues(Long topOrganizationId, OrganizationMemberDetailDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_TOP_ORGANIZATION_ID, topOrganizationId);
        values.put(KEY_DETAIL_ID, dto.getDetailId());
        values.put(KEY_DEPARTMENT_ID, dto.getDepartmentId());
        values.put(KEY_CONTACT_NAME, dto.getContactName());
        values.put(KEY_FULL_PINYIN, dto.getFullPinyin());
        values.put(KEY_FULL_INITIAL, dto.getFullInitial());
        values.put(KEY_CONTACT_TOKEN, dto.getContactToken());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        return values;
    }

    /**
     * Replaces the member list of the organization.
     */
    public static void updateAll(Context context, Long topOrganizationId, List<OrganizationMemberDetailDTO> dtos) {
        // Nothing is cached without a context or a top organization id, because the id is the
        // scope of the replacement.
        if (context == null || topOrganizationId == null) {
            return;
        }
        List<ContentValues> list = new ArrayList<>();
        // A null or empty list still makes the call below, with no rows, rather than skipping it.
        // Null entries are dropped.
        if (dtos != null) {
            for (OrganizationMemberDetailDTO dto : dtos) {
                if (dto != null) {
                    list.add(toValues(topOrganizationId, dto));
                }
            }
        }
        // The selection and the new rows go to the provider in one call, and the rows matching the
        // selection are the ones replaced. Here that is every row of this organization.
        context.getContentResolver().call(URI, CacheUtil.FUNCTION_CACHE, null, CacheUtil.toBundle(URI,
                KEY_TOP_ORGANIZATION_ID + " = ?", new String[]{String.valueOf(topOrganizationId)},
                list.toArray(new ContentValues[0])));
    }

    /**
     * Saves one member (under its own top organization id), replacing its cached row.
     */
    public static void update(Context context, OrganizationMemberDetailDTO dto) {
        // The top organization id is taken from the dto itself, unlike updateAll.
        if (context == null || dto == null || dto.getTopOrganizationId() == null) {
            return;
        }
        context.getContentResolver().call(URI, CacheUtil.FUNCTION_CACHE, null, CacheUtil.toBundle(URI,
                KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_DETAIL_ID + " = ?",
                new String[]{String.valueOf(dto.getTopOrganizationId()), String.valueOf(dto.getDetailId())},
                new ContentValues[]{toValues(dto.getTopOrganizationId(), dto)}));
    }

    /**
     * Returns null when either id is null or no row matches. If several rows match, the first in
     * pinyin order wins.
     */
    public static OrganizationMemberDetailDTO query(Context context, Long topOrganizationId, Long detailId) {
        if (topOrganizationId == null || detailId == null) {
            return null;
        }
        List<OrganizationMemberDetailDTO> list = query(context, KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_DETAIL_ID + " = ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(detailId)});
        return list.isEmpty() ? null : list.get(0);
    }

    public static void delete(Context context, Long topOrganizationId, Long detailId) {
        if (context == null || topOrganizationId == null || detailId == null) {
            return;
        }
        context.getContentResolver().delete(URI, KEY_TOP_ORGANIZATION_ID + " = ? AND " + KEY_DETAIL_ID + " = ?",
                new String[]{String.valueOf(topOrganizationId), String.valueOf(detailId)});
    }

    /**
     * The members of the organization whose name, pinyin, initials or phone contain the keyword,
     * each member once.
     */
    public static List<OrganizationMemberDetailDTO> searchContactsDTO(Context context, Long topOrganizationId, String keyword) {
        // Without this check an empty keyword would give "%%", which matches every member of the
        // organization.
        if (topOrganizationId == null || Utils.isNullString(keyword)) {
            return new ArrayList<>();
        }
        // The keyword is not escaped, so a % or _ in it acts as a wildcard.
        String like = "%" + keyword + "%";
        // A member matches if any of the four text columns contains the keyword.
        List<OrganizationMemberDetailDTO> found = query(context, KEY_TOP_ORGANIZATION_ID + " = ? AND ("
                        + KEY_CONTACT_NAME + " LIKE ? OR " + KEY_FULL_PINYIN + " LIKE ? OR " + KEY_FULL_INITIAL + " LIKE ? OR "
                        + KEY_CONTACT_TOKEN + " LIKE ?)",
                new String[]{String.valueOf(topOrganizationId), like, like, like, like});
        List<OrganizationMemberDetailDTO> result = new ArrayList<>();
        // Only the first row per detail id is kept, in pinyin order. Members with a null detail id
        // always pass, so each of them is kept.
        List<Long> seen = new ArrayList<>();
        for (OrganizationMemberDetailDTO dto : found) {
            if (dto.getDetailId() == null || !seen.contains(dto.getDetailId())) {
                seen.add(dto.getDetailId());
                result.add(dto);
            }
        }
        return result;
    }

    private static List<OrganizationMemberDetailDTO> query(Context context, String where, String[] args) {
        List<OrganizationMemberDetailDTO> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            // Sorting by full pinyin sets the order of search results and which row the
            // single-member query returns.
            cursor = context.getContentResolver().query(URI, PROJECTION, where, args, KEY_FULL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows whose JSON parses to null are skipped, so the list may be shorter than
                    // the cursor.
                    OrganizationMemberDetailDTO dto = GsonHelper.fromJson(cursor.getString(_JSON), OrganizationMemberDetailDTO.class);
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
