/*
 * Caches community records in a provider-backed table and reads them back as CommunityModel
 * objects, either as flat lists or grouped by their capital-pinyin initial. A server list of
 * CommunityInfoDTO is turned into one row per DTO, with the whole DTO also kept as JSON, and the
 * batch is handed to the provider's "function_cache" call; a null or empty list clears the table
 * instead. Every reader queries through PROJECTION and rebuilds models with build, which reads
 * columns by the positional constants. Name searches turn the key into a LIKE pattern with a
 * wildcard around every character.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CommunityCache {
    public static final String TABLE_NAME = "table_communities";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CAPITAL_PINYIN = "capital_pinyin";
    public static final String KEY_FULL_PINYIN = "full_pinyin";
    public static final String KEY_JSON = "json";
    public static final String KEY_APARTMENT_FLAG = "apartment_flag";
    public static final String KEY_SITE_FLAG = "site_flag";
    public static final String KEY_ALIAS_NAME = "aliasName";
    public static final String KEY_BACKGROUND_IMG_URL = "backgroundImgUrl";


    /**
     * These are cursor positions of the PROJECTION entries, not table column positions. For
     * example, full pinyin is at 10 because it is the eleventh entry of PROJECTION. build reads
     * every field through these, so they must track PROJECTION exactly.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _NAME = 2;
    public static final int _TYPE = 3;
    public static final int _CAPITAL_PINYIN = 4;
    public static final int _JSON = 5;
    public static final int _APARTMENT_FLAG = 6;
    public static final int _SITE_FLAG = 7;
    public static final int _ALIAS_NAME = 8;
    public static final int _BACKGROUND_IMG_URL = 9;
    public static final int _FULL_PINYIN = 10;

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_NAME,
            KEY_TYPE,
            KEY_CAPITAL_PINYIN,
            KEY_JSON,
            KEY_APARTMENT_FLAG,
            KEY_SITE_FLAG,
            KEY_ALIAS_NAME,
            KEY_BACKGROUND_IMG_URL,
            KEY_FULL_PINYIN
    };


    /**
     * The flags are stored as int and every other data column as text; login_account and
     * table_version exist in the table but are never selected by PROJECTION.
     */
    public static String SQL_CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                    KEY_MAIN_ID + " integer primary key autoincrement, " +
                    KEY_ID + " text, " +
                    KEY_NAME + " text, " +
                    KEY_TYPE + " text, " +
                    KEY_CAPITAL_PINYIN + " text, " +
                    KEY_JSON + " text, " +
                    KEY_APARTMENT_FLAG + " int, " +
                    KEY_SITE_FLAG + " int, " +
                    KEY_ALIAS_NAME + " text, " +
                    KEY_BACKGROUND_IMG_URL + " text, " +
                    KEY_FULL_PINYIN + " text, " +
                    "login_account bigint, " +
                    "table_version integer); ";

    /**
     * 构造CommunityModel
     */
    public static CommunityModel build(Cursor cursor) {
        // A null cursor still gives a non-null model with default fields. The caller must already
        // have positioned the cursor on a row. Type and the two flags are cast to byte, which
        // keeps only the low 8 bits.
        CommunityModel communityModel = new CommunityModel();
        if (null != cursor) {
            communityModel.setId(cursor.getLong(_ID));
            communityModel.setName(cursor.getString(_NAME));
            communityModel.setType((byte) cursor.getInt(_TYPE));
            communityModel.setCapitalPinyin(cursor.getString(_CAPITAL_PINYIN));
            communityModel.setCommunityJson(cursor.getString(_JSON));
            communityModel.setApartmentFlag((byte) cursor.getInt(_APARTMENT_FLAG));
            communityModel.setSiteFlag((byte) cursor.getInt(_SITE_FLAG));
            communityModel.setAliasName(cursor.getString(_ALIAS_NAME));
            communityModel.setBackgroundImgUrl(cursor.getString(_BACKGROUND_IMG_URL));
            communityModel.setFullPinyin(cursor.getString(_FULL_PINYIN));
        }

        return communityModel;
    }


    /**
     * 构造ContentValues
     */
    public static ContentValues deConstructor(CommunityModel communityModel) {
        // Each model field is copied into its column; a null model gives empty values. The JSON
        // column receives the model's stored community JSON unchanged rather than a fresh
        // serialization.
        ContentValues contentValues = new ContentValues();
        if (null != communityModel) {
            contentValues.put(KEY_ID, communityModel.getId());
            contentValues.put(KEY_NAME, communityModel.getName());
            contentValues.put(KEY_TYPE, communityModel.getType());
            contentValues.put(KEY_CAPITAL_PINYIN, communityModel.getCapitalPinyin());
            contentValues.put(KEY_JSON, communityModel.getCommunityJson());
            contentValues.put(KEY_APARTMENT_FLAG, communityModel.getApartmentFlag());
            contentValues.put(KEY_SITE_FLAG, communityModel.getSiteFlag());
            contentValues.put(KEY_ALIAS_NAME, communityModel.getAliasName());
            contentValues.put(KEY_BACKGROUND_IMG_URL, communityModel.getBackgroundImgUrl());
            contentValues.put(KEY_FULL_PINYIN, communityModel.getFullPinyin());
        }

        return contentValues;
    }

    /**
     * 构造ContentValues
     */
    public static ContentValues deConstructor(CommunityInfoDTO communityInfoDTO) {
        // Unlike the model overload, the JSON column here is built by serializing the whole DTO,
        // and the type column takes the DTO's community type.
        ContentValues contentValues = new ContentValues();
        if (null != communityInfoDTO) {
            contentValues.put(KEY_ID, communityInfoDTO.getId());
            contentValues.put(KEY_NAME, communityInfoDTO.getName());
            contentValues.put(KEY_TYPE, communityInfoDTO.getCommunityType());
            contentValues.put(KEY_CAPITAL_PINYIN, communityInfoDTO.getCapitalPinyin());
            contentValues.put(KEY_JSON, GsonHelper.toJson(communityInfoDTO));
            // A missing apartment or site flag is stored as FALSE's code rather than null. That
            // way getUserRelatedCommunity, which compares these columns with TRUE's code, sees the
            // row as not flagged.
            contentValues.put(KEY_APARTMENT_FLAG, communityInfoDTO.getApartmentFlag() == null ?
                    TrueOrFalseFlag.FALSE.getCode() : communityInfoDTO.getApartmentFlag());
            contentValues.put(KEY_SITE_FLAG, communityInfoDTO.getSiteFlag() == null ?
                    TrueOrFalseFlag.FALSE.getCode() : communityInfoDTO.getSiteFlag());
            contentValues.put(KEY_ALIAS_NAME, communityInfoDTO.getAliasName());
            contentValues.put(KEY_BACKGROUND_IMG_URL, communityInfoDTO.getBackgroundImgUrl());
            contentValues.put(KEY_FULL_PINYIN, communityInfoDTO.getFullPinyin());
        }

        return contentValues;
    }

    public static void deleteOldThenInsertNew(Context context, List<CommunityInfoDTO> communityInfos) {
        ContentResolver contentResolver = context.getContentResolver();
        // With nothing to store, the whole community table is emptied and no provider call is
        // made.
        if (null == communityInfos || communityInfos.size() == 0) {
            contentResolver.delete(CacheProvider.CacheUri.COMMUNITY, null, null);
            return;
        }

        // Rows are built in list order, one per DTO. Unlike the per-key caches, toBundle receives
        // no where clause here.
        ContentValues[] contentValuesArr = new ContentValues[communityInfos.size()];
        for (int i = 0; i < communityInfos.size(); i++) {
            contentValuesArr[i] = deConstructor(communityInfos.get(i));
        }

        Bundle argv = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY, null, null, contentValuesArr);
        contentResolver.call(CacheProvider.CacheUri.COMMUNITY, "function_cache", null, argv);
    }

    /**
     * Groups communities by capital pinyin, visiting rows in full-pinyin order and optionally
     * filtering by name. Map keys keep the order in which each initial first appears. When flag is
     * false, the site and apartment flags of every returned model are set to 0.
     */
    public static LinkedHashMap<String, List<CommunityModel>> getCommunitiesOrderByCapitalPinyin(Context context, boolean flag, String key) {

        LinkedHashMap<String, List<CommunityModel>> linkedHashMap = new LinkedHashMap<>();

        String lastPinyin = "";
        ContentResolver contentResolver = context.getContentResolver();

        String where;
        // Builds a pattern with a leading % and a % after each character. For example, key "ab"
        // gives "%a%b%", which matches names containing a and later b with anything between or
        // around them. A single quote is doubled so it stays inside the SQL string literal.
        if (!Utils.isNullString(key)) {
            char[] chars = key.toCharArray();
            StringBuffer buffer = new StringBuffer();
            buffer.append("%");
            for (char c : chars) {
                if (String.valueOf(c).equals("'")) {
                    buffer.append("''");
                } else {
                    buffer.append(c);
                }

                buffer.append("%");
            }
            where = KEY_NAME + " LIKE '" + buffer + "'";
        } else {
            where = "";
        }

        List<CommunityModel> communityModels = null;
        Cursor cursor = null;
        try {
            // Sorting by full pinyin makes names with the same initial arrive mostly one after
            // another, so the grouping below seldom needs a map lookup.
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, where, null, KEY_FULL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CommunityModel model = build(cursor);
                    String pinyin = model.getCapitalPinyin();
                    // The map is looked up only when the initial differs from the previous group's
                    // initial, compared without case; otherwise the current list is reused. Trace
                    // for initials B, B, C: the first B differs from the starting "" and finds no
                    // list. The second B matches and reuses that list. C differs and finds
                    // nothing.
                    if (lastPinyin == null || !lastPinyin.equalsIgnoreCase(model.getCapitalPinyin())) {
                        communityModels = linkedHashMap.get(pinyin);
                    }
                    // The first row with an unseen initial creates and registers its list. In this
                    // method, lastPinyin moves only at that point.
                    if (null == communityModels) {
                        communityModels = new ArrayList<>();
                        linkedHashMap.put(pinyin, communityModels);
                        lastPinyin = model.getCapitalPinyin();
                    }

                    // The flags are zeroed after build, so only the returned models change, not
                    // the cache.
                    if (!flag) {
                        model.setSiteFlag((byte) 0);
                        model.setApartmentFlag((byte) 0);
                    }

                    communityModels.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return linkedHashMap;
    }


    /**
     * Works like the grouped lookup above, but keeps only communities whose site flag or apartment
     * flag equals TRUE's code, optionally filtered by name. key must be non-null, because
     * toCharArray runs before the emptiness check. Synchronized on the class.
     */
    public static synchronized LinkedHashMap<String, List<CommunityModel>> getUserRelatedCommunity(Context context, String key) {

        LinkedHashMap<String, List<CommunityModel>> linkedHashMap = new LinkedHashMap<>();

        String lastPinyin = "";
        ContentResolver contentResolver = context.getContentResolver();

        StringBuffer buffer = new StringBuffer();
        buffer.append("%");
        for (char c : key.toCharArray()) {
            if (String.valueOf(c).equals("'")) {
                buffer.append("''");
            } else {
                buffer.append(c);
            }
            buffer.append("%");
        }

        String where = "";

        // With key "ab" the clause becomes name LIKE '%a%b%' AND (site_flag = T OR apartment_flag
        // = T), where T is TRUE's code. With an empty key only the OR condition remains, with no
        // bracket.
        if (!Utils.isNullString(key)) {
            where += KEY_NAME + " LIKE '" + buffer + "'";
        }

        where += Utils.isNullString(where) ? "" : " AND (";
        where += KEY_SITE_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode() + " OR " + KEY_APARTMENT_FLAG + " = " + TrueOrFalseFlag.TRUE.getCode();
        // the bracket is only opened when a name filter is present
        where += Utils.isNullString(key) ? "" : ")";

        List<CommunityModel> communityModels = null;
        Cursor cursor = null;
        try {
            // Because rows are ordered by the flags first, the same initial can come back after a
            // flag boundary. The lookup below then finds the existing list and appends to it
            // instead of creating a second one.
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, where, null, KEY_SITE_FLAG + " DESC, " + KEY_APARTMENT_FLAG + " DESC, " + KEY_FULL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CommunityModel model = build(cursor);
                    String pinyin = model.getCapitalPinyin();
                    if (lastPinyin == null || !lastPinyin.equalsIgnoreCase(model.getCapitalPinyin())) {
                        communityModels = linkedHashMap.get(pinyin);
                    }
                    if (null == communityModels) {
                        communityModels = new ArrayList<>();
                        linkedHashMap.put(pinyin, communityModels);
                    }
                    // Here lastPinyin moves on every row, not only when a list is created, so the
                    // next row compares against its direct predecessor.
                    lastPinyin = model.getCapitalPinyin();

                    communityModels.add(model);
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return linkedHashMap;
    }


    /**
     * Returns null when the context or id is missing, or when no row matches; only the first
     * matching row is built. The id is written into the clause as a bare number.
     */
    public static CommunityModel getCommunityModelById(Context context, Long communityId) {
        CommunityModel communityModel = null;
        if (null == context || null == communityId)
            return null;

        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_ID + " = " + communityId;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, where, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                communityModel = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return communityModel;
    }

    /**
     * Returns every cached community, ungrouped and ordered by full pinyin; the list is empty when
     * nothing is cached or the cursor is null.
     */
    public static List<CommunityModel> getAllOrderByPinyin(Context context) {
        List<CommunityModel> communityModels = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, null, null, KEY_FULL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    communityModels.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return communityModels;
    }

    /**
     * Same as getAllOrderByPinyin but with no sort clause, so row order is whatever the provider
     * returns.
     */
    public static List<CommunityModel> getAllCommunities(Context context) {
        List<CommunityModel> communityModels = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    communityModels.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return communityModels;
    }

    /**
     * Returns a flat list in full-pinyin order. The key is matched against either the alias name
     * or the name, using the same per-character wildcard pattern. An empty key leaves the where
     * clause empty, so all rows come back.
     */
    public static List<CommunityModel> getCommunitiesOrderByCapitalPinyin(Context context, String key) {
        List<CommunityModel> communityModels = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        String where = "";
        if (!Utils.isNullString(key)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("%");
            for (char c : key.toCharArray()) {
                if (String.valueOf(c).equals("'")) {
                    buffer.append("''");
                } else {
                    buffer.append(c);
                }
                buffer.append("%");
            }
            where = KEY_ALIAS_NAME + " LIKE '" + buffer + "' OR " + KEY_NAME + " LIKE '" + buffer + "'";
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, where, null, KEY_FULL_PINYIN);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    communityModels.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return communityModels;
    }
}
