/*
 * Caches the list of topic scopes a user may post to, all in one table with no key that splits the
 * rows into groups. updateAll converts each DTO with deConstruct and sends the whole array to the
 * provider's "function_cache" call with no selection clause. get reads back every row through
 * build. Unlike the filter cache, the scene token is taken from each DTO and stored per row.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>所有范围可发表内容范围列表缓存</p>
 */

public class TopicSendScopeCache {
    private static final String TAG = TopicSendScopeCache.class.getName();

    public static final String TABLE_NAME = "table_topic_send_scope";
    private static final String KEY_MAIN_ID = "_id";
    private static final String KEY_ID = "id";
    private static final String KEY_PARENT_ID = "parent_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_SCENE_TOKEN = "scene_token";
    private static final String KEY_FORUM_ID = "forum_id";
    private static final String KEY_TARGET_TAG = "target_tag";
    private static final String KEY_LEAF_FLAG = "leaf_flag";

    /**
     * The forum_id and target_tag columns extend the same layout used by the filter cache;
     * login_account and table_version are not filled by this class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_ID + " bigint, "
            + KEY_PARENT_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_AVATAR + " text, "
            + KEY_AVATAR_URL + " text, "
            + KEY_DESCRIPTION + " text, "
            + KEY_SCENE_TOKEN + " text, "
            + KEY_FORUM_ID + " bigint, "
            + KEY_TARGET_TAG + " text, "
            + KEY_LEAF_FLAG + " integer, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * The column order must equal the index constants below, because build reads by position.
     * Scene token is included here so build can restore it on the DTO.
     */
    private static final String[] PROJECTION ={ KEY_MAIN_ID, KEY_ID, KEY_PARENT_ID, KEY_NAME, KEY_AVATAR, KEY_AVATAR_URL, KEY_DESCRIPTION, KEY_SCENE_TOKEN, KEY_FORUM_ID, KEY_TARGET_TAG, KEY_LEAF_FLAG};
    private static final int _MAIN_ID = 0;
    private static final int _ID = 1;
    private static final int _PARENT_ID = 2;
    private static final int _NAME = 3;
    private static final int _AVATAR = 4;
    private static final int _AVATAR_URL = 5;
    private static final int _DESCRIPTION = 6;
    private static final int _SCENE_TOKEN = 7;
    private static final int _FORUM_ID = 8;
    private static final int _TARGET_TAG = 9;
    private static final int _LEAF_FLAG = 10;

    /**
     * Reads the current row; the caller must already have moved the cursor. The leaf flag is
     * narrowed to byte.
     */
    private static TopicScopeDTO build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        TopicScopeDTO topicScopeDTO = new TopicScopeDTO();
        topicScopeDTO.setId(cursor.getLong(_ID));
        topicScopeDTO.setParentId(cursor.getLong(_PARENT_ID));
        topicScopeDTO.setName(cursor.getString(_NAME));
        topicScopeDTO.setAvatar(cursor.getString(_AVATAR));
        topicScopeDTO.setAvatarUrl(cursor.getString(_AVATAR_URL));
        topicScopeDTO.setDescription(cursor.getString(_DESCRIPTION));
        topicScopeDTO.setSceneToken(cursor.getString(_SCENE_TOKEN));
        topicScopeDTO.setForumId(cursor.getLong(_FORUM_ID));
        topicScopeDTO.setTargetTag(cursor.getString(_TARGET_TAG));
        topicScopeDTO.setLeafFlag((byte) cursor.getInt(_LEAF_FLAG));
        return topicScopeDTO;
    }

    /**
     * Returns null for a null DTO. Every field, including the scene token, is taken from the DTO
     * itself.
     */
    private static ContentValues deConstruct(TopicScopeDTO topicScopeDTO) {
        if(null == topicScopeDTO){
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_ID, topicScopeDTO.getId());
        values.put(KEY_PARENT_ID, topicScopeDTO.getParentId());
        values.put(KEY_NAME, topicScopeDTO.getName());
        values.put(KEY_AVATAR, topicScopeDTO.getAvatar());
        values.put(KEY_AVATAR_URL, topicScopeDTO.getAvatarUrl());
        values.put(KEY_DESCRIPTION, topicScopeDTO.getDescription());
        values.put(KEY_SCENE_TOKEN, topicScopeDTO.getSceneToken());
        values.put(KEY_FORUM_ID, topicScopeDTO.getForumId());
        values.put(KEY_TARGET_TAG, topicScopeDTO.getTargetTag());
        values.put(KEY_LEAF_FLAG, topicScopeDTO.getLeafFlag());
        return values;
    }

    /**更新缓存**/
    public static synchronized void updateAll(Context context, List<TopicScopeDTO> mList) {
        if(null == context){
            return;
        }
        if(null == mList || 0 == mList.size()){//后台无数据
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues[] valuesArray = new ContentValues[mList.size()];
        for(int i = 0; i < mList.size(); i++){
            valuesArray[i] = deConstruct(mList.get(i));
        }
        // The selection clause is null, so no row filter is passed to the provider with the new
        // rows.
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, null, null, valuesArray);
        resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, "function_cache", null, bundle);
    }
    /**获取所有数据**/
    public static List<TopicScopeDTO> get(Context context) {
        // The context must not be null, since getContentResolver is called on it. The result is
        // never null, and it holds every cached row whatever its scene token.
        List<TopicScopeDTO> groupDTOList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, PROJECTION, null, null, null);
            if(null != cursor) {
                while (cursor.moveToNext()) {
                    TopicScopeDTO topicScopeDTO = build(cursor);
                    groupDTOList.add(topicScopeDTO);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return groupDTOList;
    }
}
