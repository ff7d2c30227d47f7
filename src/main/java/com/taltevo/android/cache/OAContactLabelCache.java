package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.neworganization.LabelDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's contact labels of an organization, one row per label under the id of the top
 * organization, kept in the order given; the whole DTO (with its members) as JSON.
 */
public class OAContactLabelCache {
    public static final String TABLE_NAME = "table_oa_contact_label";
    private static final Uri URI = CacheProvider.CacheUri.OA_CONTACT_LABEL;

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_TOP_ORGANIZATION_ID = "top_organization_id";
    public static final String KEY_LABEL_ID = "label_id";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_TOP_ORGANIZATION_ID, KEY_LABEL_ID, KEY_JSON};
    /**
     * This is the position of KEY_JSON in PROJECTION.
     */
    private static final int _JSON = 3;

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_TOP_ORGANIZATION_ID + " bigint, "
            + KEY_LABEL_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * Replaces the labels of the organization.
     */
    public static void updateAll(Context context, Long topOrganizationId, List<LabelDTO> labels) {
        // Without an organization id there is nothing to key the rows by, so the call does
        // nothing.
        if (context == null || topOrganizationId == null) {
            return;
        }
        List<ContentValues> list = new ArrayList<>();
        if (labels != null) {
            for (LabelDTO label : labels) {
                // Null labels are dropped. The rest are inserted in list order, which gives them
                // increasing autoincrement ids.
                if (label != null) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_TOP_ORGANIZATION_ID, topOrganizationId);
                    values.put(KEY_LABEL_ID, label.getId());
                    values.put(KEY_JSON, GsonHelper.toJson(label));
                    list.add(values);
                }
            }
        }
        // The organization's old labels are deleted and the new ones inserted in one call. A null
        // or empty list therefore leaves the organization with no cached labels.
        context.getContentResolver().call(URI, CacheUtil.FUNCTION_CACHE, null, CacheUtil.toBundle(URI,
                KEY_TOP_ORGANIZATION_ID + " = ?", new String[]{String.valueOf(topOrganizationId)},
                list.toArray(new ContentValues[0])));
    }

    public static List<LabelDTO> queryAll(Context context, Long topOrganizationId) {
        List<LabelDTO> list = new ArrayList<>();
        // A null context or organization id gives an empty list, never null.
        if (context == null || topOrganizationId == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(URI, PROJECTION, KEY_TOP_ORGANIZATION_ID + " = ?",
                    new String[]{String.valueOf(topOrganizationId)}, KEY_MAIN_ID);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    LabelDTO label = GsonHelper.fromJson(cursor.getString(_JSON), LabelDTO.class);
                    // Rows whose JSON reads back as null are left out.
                    if (label != null) {
                        list.add(label);
                    }
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }
}
