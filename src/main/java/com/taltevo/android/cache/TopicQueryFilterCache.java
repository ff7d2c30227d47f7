/*
 * Caches topic filter entries in a content-provider table, with every row tagged by the scene
 * token it was saved under. deConstruct turns a DTO plus token into ContentValues, and build turns
 * a cursor row back into a DTO. update writes a single entry: it updates the entry if it exists
 * and inserts it otherwise. updateAll either deletes all rows for a token or hands the whole list
 * to the provider's "function_cache" call. get reads every row for a token, and getCurrentItem
 * reads the row flagged as default. The three writing methods are synchronized on the class, so
 * writes from different threads do not interleave.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>所有范围主题列表查询条件</p>
 */

public class TopicQueryFilterCache {
    private static final String TAG = TopicQueryFilterCache.class.getName();

    public static final String TABLE_NAME = "table_topic_query_filter";
    private static final String KEY_MAIN_ID = "_id";
    private static final String KEY_ID = "id";
    private static final String KEY_PARENT_ID = "parent_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_ACTION_URL = "action_url";
    private static final String KEY_DEFAULT_FLAG = "default_flag";
    private static final String KEY_LEAF_FLAG = "leaf_flag";
    private static final String KEY_SCENE_TOKEN = "scene_token";
    /**
     * The login_account and table_version columns are neither written nor read by this class, and
     * they are not in PROJECTION.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_PARENT_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_DESCRIPTION + " text, "
            + KEY_AVATAR + " text, "
            + KEY_AVATAR_URL + " text, "
            + KEY_ACTION_URL + " text, "
            + KEY_DEFAULT_FLAG + " integer, "
            + KEY_LEAF_FLAG + " integer, "
            + KEY_SCENE_TOKEN + " text, "
            + "login_account bigint, "
            + "table_version integer); ";
    /**
     * The position of each column here must equal the matching index constant below, because build
     * reads by index; reordering one side alone makes build read the wrong columns.
     */
    private static final String[] PROJECTION = { KEY_MAIN_ID, KEY_ID, KEY_PARENT_ID, KEY_NAME, KEY_DESCRIPTION, KEY_AVATAR, KEY_AVATAR_URL, KEY_ACTION_URL, KEY_DEFAULT_FLAG, KEY_LEAF_FLAG, KEY_SCENE_TOKEN };
    private static final int _MAIN_ID = 0;
    private static final int _ID = 1;
    private static final int _PARENT_ID = 2;
    private static final int _NAME = 3;
    private static final int _DESCRIPTION = 4;
    private static final int _AVATAR = 5;
    private static final int _AVATAR_URL = 6;
    private static final int _ACTION_URL = 7;
    private static final int _DEFAULT_FLAG = 8;
    private static final int _LEAF_FLAG = 9;
    private static final int _SCENE_TOKEN = 10;

    /**
     * Reads whatever row the cursor is already positioned on, so the caller must move the cursor
     * first. The scene token is not copied into the DTO, and both flags are narrowed to byte by
     * the cast.
     */
    private static TopicFilterDTO build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }

        TopicFilterDTO topicFilterDTO = new TopicFilterDTO();
        topicFilterDTO.setId(cursor.getLong(_ID));
        topicFilterDTO.setParentId(cursor.getLong(_PARENT_ID));
        topicFilterDTO.setName(cursor.getString(_NAME));
        topicFilterDTO.setDescription(cursor.getString(_DESCRIPTION));
        topicFilterDTO.setAvatar(cursor.getString(_AVATAR));
        topicFilterDTO.setAvatarUrl(cursor.getString(_AVATAR_URL));
        topicFilterDTO.setActionUrl(cursor.getString(_ACTION_URL));
        topicFilterDTO.setDefaultFlag((byte) cursor.getInt(_DEFAULT_FLAG));
        topicFilterDTO.setLeafFlag((byte) cursor.getInt(_LEAF_FLAG));
        return topicFilterDTO;
    }

    /**
     * Returns null for a null DTO. The scene token comes from the parameter rather than the DTO,
     * so one DTO can be stored under several tokens.
     */
    private static ContentValues deConstruct(String sceneToken, TopicFilterDTO topicFilterDTO) {
        if (null == topicFilterDTO) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_ID, topicFilterDTO.getId());
        values.put(KEY_PARENT_ID, topicFilterDTO.getParentId());
        values.put(KEY_NAME, topicFilterDTO.getName());
        values.put(KEY_DESCRIPTION, topicFilterDTO.getDescription());
        values.put(KEY_AVATAR, topicFilterDTO.getAvatar());
        values.put(KEY_AVATAR_URL, topicFilterDTO.getAvatarUrl());
        values.put(KEY_ACTION_URL, topicFilterDTO.getActionUrl());
        values.put(KEY_DEFAULT_FLAG, topicFilterDTO.getDefaultFlag());
        values.put(KEY_LEAF_FLAG, topicFilterDTO.getLeafFlag());
        values.put(KEY_SCENE_TOKEN, sceneToken);
        return values;
    }

    /**
     * Returns false only when context or DTO is null. Otherwise it queries for the row by scene
     * token and id, then updates that row if found or inserts a new one.
     */
    public static synchronized boolean update(Context context ,String sceneToken, TopicFilterDTO topicFilterDTO) {
        if (null == context || null == topicFilterDTO) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = deConstruct(sceneToken, topicFilterDTO);
        // String.valueOf turns a null token into the text null and sqlEscapeString quotes it, so
        // the clause stays valid SQL; for token abc and id 7 it reads scene_token = 'abc' AND id =
        // 7.
        String where = KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sceneToken)) + " AND " + KEY_ID + " = " + topicFilterDTO.getId();
        boolean success = false;
        if (null != values) {
            Cursor cursor = null;
            try {
                cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, where, null, null);
                if (null != cursor && cursor.getCount() > 0) {
                    // The break means this body runs at most once: the loop only checks that
                    // moveToFirst succeeds, and the update then rewrites every row matching the
                    // clause, not just the first.
                    while (cursor.moveToFirst()) {
                        resolver.update(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values, where, null);
                        break;
                    }
                } else {
                    resolver.insert(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values);
                }
                // Set after either branch without checking the row count returned by update or the
                // Uri returned by insert, so true means only that no exception was thrown.
                success = true;
            } finally {
                // Runs even if query or update throws, so the cursor is always released.
                Utils.close(cursor);
            }
        }
        return success;
    }

    /**更新缓存**/
    public static synchronized void updateAll(Context context ,String sceneToken, List<TopicFilterDTO> mList) {
        // Selects every row saved under this scene token; it is passed to the provider along with
        // the new rows.
        String whereAll = KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sceneToken));
        ContentResolver resolver = context.getContentResolver();
        //列表没数据
        if(null == mList || 0 == mList.size()){
            // A null or empty list clears this token's rows and sends nothing to the provider.
            resolver.delete(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, whereAll, null);
        }else{
            ContentValues[] valuesArray = new ContentValues[mList.size()];
            for(int i = 0; i < mList.size(); i++){
                // A null element in the list leaves a null entry in the array, because deConstruct
                // returns null for it.
                valuesArray[i] = deConstruct(sceneToken, mList.get(i));
            }
            // The clause, the Uri and all the rows are packed into one Bundle and sent in a single
            // provider call, instead of one insert per entry.
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, whereAll, null, valuesArray);
            resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, "function_cache", null, bundle);
        }
    }
    /**获取所有数据**/
    public static List<TopicFilterDTO> get(Context context, String sceneToken) {
        // Never returns null: the list is empty when the cursor is null or no rows match. No sort
        // order is passed, so rows come back in the provider's order.
        List<TopicFilterDTO> topicFilterDTOList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String where =  KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sceneToken));
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, where, null, null);
            if(null != cursor) {
                while (cursor.moveToNext()) {
                    TopicFilterDTO topicFilterDTO = build(cursor);
                    topicFilterDTOList.add(topicFilterDTO);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return topicFilterDTOList;
    }

    /**
     * Returns the first row for the token whose default_flag is 1. When no row matches or the
     * cursor is null, it returns a new empty DTO instead of null.
     */
    public static TopicFilterDTO getCurrentItem(Context context, String sceneToken){
        TopicFilterDTO topicFilterDTO = new TopicFilterDTO();
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sceneToken)) + " AND " + KEY_DEFAULT_FLAG + " = 1";
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, where, null, null);
            if(null != cursor && cursor.moveToNext()) {
                topicFilterDTO = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return topicFilterDTO;
    }
}
