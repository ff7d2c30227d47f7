/*
 * Caches a set of user authorization records through a content provider URI. deConstructor turns
 * each DTO into a row of ContentValues, and build turns the current cursor row back into a
 * RongJiangUserInfoModel. deleteOldThenInsertNew replaces the whole set, while getAll and getCount
 * read it. Reads depend on the column index constants staying in step with PROJECTION's order.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class RongJiangUserInfoCache {

    public final static String TABLE_NAME = "table_rongjiang_userinfo";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_AUTH_TYPE = "auth_type";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String KEY_PROJECT_NAME = "project_name";
    public static final String KEY_ALIAS_NAME = "project_alias_name";


    /**
     * The login_account and table_version columns are declared here but are never written,
     * projected or read by this class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_USER_NAME + " text, "
            + KEY_AUTH_TYPE + " text, "
            + KEY_PROJECT_ID + " bigint, "
            + KEY_PROJECT_NAME + " text, "
            + KEY_ALIAS_NAME + " text, "
            + "login_account bigint, "
            + "table_version integer"
            + ");";


    /**
     * build reads this projection by position, so element 0 is _id and is skipped by the index
     * constants below.
     */
    public final static String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_USER_NAME,
            KEY_AUTH_TYPE,
            KEY_PROJECT_ID,
            KEY_PROJECT_NAME,
            KEY_ALIAS_NAME
    };


    /**
     * Each index is a position in PROJECTION. Inserting a column earlier in that array shifts
     * every index after it, and build would then read the wrong fields.
     */
    private static final int _USER_NAME = 1;
    private static final int _AUTH_TYPE = 2;
    private static final int _PROJECT_ID = 3;
    private static final int _PROJECT_NAME = 4;
    private static final int _ALIAS_NAME = 5;




    private static final String TAG = RongJiangUserInfoCache.class.getSimpleName();


    /**
     * A null dto gives an empty ContentValues rather than null, so callers always get an object to
     * insert. A null auth type is stored as TrueOrFalseFlag.FALSE's code, so the column is never
     * null for a non-null dto.
     */
    public static ContentValues deConstructor(DingzhiRongjiangGetUserAuthInfoDTO dto) {
        ContentValues values = new ContentValues();
        if (dto != null) {
            values.put(KEY_USER_NAME, dto.getUserName());
            values.put(KEY_AUTH_TYPE, dto.getAuthType() == null ? TrueOrFalseFlag.FALSE.getCode() : dto.getAuthType());
            values.put(KEY_PROJECT_ID, dto.getProjectId());
            values.put(KEY_PROJECT_NAME, dto.getProjectName());
            values.put(KEY_ALIAS_NAME, dto.getProjectAliasName());
        }
        return values;
    }

    /**
     * Reads only the row the cursor is already on and never moves it. A null cursor yields a model
     * with no fields set. Auth type is read with getInt and narrowed to a byte, so a stored 1
     * comes back as (byte) 1.
     */
    public static RongJiangUserInfoModel build(Cursor cursor) {
        RongJiangUserInfoModel model = new RongJiangUserInfoModel();
        if (cursor != null) {
            model.setUserName(cursor.getString(_USER_NAME));
            model.setAuthType((byte)cursor.getInt(_AUTH_TYPE));
            model.setProjectId(cursor.getLong(_PROJECT_ID));
            model.setProjectName(cursor.getString(_PROJECT_NAME));
            model.setProjectAliasName(cursor.getString(_ALIAS_NAME));
        }
        return model;
    }

    /**
     * 全量更新
     */
    public static void deleteOldThenInsertNew(Context context, List<DingzhiRongjiangGetUserAuthInfoDTO> dtos) {
        ContentResolver resolver = context.getContentResolver();
        // With nothing to store, every cached row is deleted and the method returns without
        // calling the provider's bulk path.
        if (dtos == null || dtos.size() == 0) {
            resolver.delete(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, null, null);
            return;
        }
        ContentValues[] contentValuesArray = new ContentValues[dtos.size()];
        for (int i = 0, len1 = dtos.size(); i < len1; i++) {
            contentValuesArray[i] = deConstructor(dtos.get(i));
        }
        // The whole array goes to the provider in one call named function_cache, packed by
        // CacheUtil.toBundle with a null selection. No delete is issued from this branch itself.
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, null, null, contentValuesArray);
        resolver.call(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, "function_cache", null, bundle);
    }

    /**
     * Returns an empty, never null, list when context is null or the query yields no cursor. No
     * sort order is passed, so rows come back in the provider's order. The finally block closes
     * the cursor even if build throws.
     */
    public static List<RongJiangUserInfoModel> getAll(Context context) {
        List<RongJiangUserInfoModel> users = new ArrayList<>();
        if (context == null) {
            return users;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    users.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return users;
    }

    /**
     * Runs the same full query as getAll but only reads the cursor's row count. Returns 0 for a
     * null context or a null cursor.
     */
    public static int getCount(Context context){
        if (context == null) {
            return 0;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.RONGJIANG_USERINFO_CACHE, PROJECTION, null, null, null);
            if (cursor != null) {
                return cursor.getCount();
            }
        } finally {
            Utils.close(cursor);
        }
        return 0;
    }
}
