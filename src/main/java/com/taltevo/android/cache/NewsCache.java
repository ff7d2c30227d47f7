/*
 * Caches news items in a content-provider table, with rows grouped by an api key and a tag.
 * toContentValues and build map a News to a row and back, and every write method goes through
 * toContentValues. updateAll sends a whole api-key-and-tag group to the provider's function_cache
 * call, or deletes the group when the list is empty. incrementUpdate appends rows with bulkInsert,
 * while updateItem and deleteItem act on single items by token. build expects a cursor from a
 * query that uses PROJECTION, whose order the index constants mirror.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.newsfeed.News;

import java.sql.Timestamp;
import java.util.List;

public class NewsCache {
    private static final String TAG = NewsCache.class.getSimpleName();
    
    public static final String TABLE_NAME = "table_news_cache";
    
    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TAG = "tag";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TITLE = "title";
    public static final String KEY_RELEASE_TIME = "release_time";
    public static final String KEY_AUTHOR = "author";
    public static final String KEY_SOURCEDESC = "source";
    public static final String KEY_COVER_URL = "cover_url";
    public static final String KEY_CONTENT_ABSTRACT = "content_abstract";
    public static final String KEY_LIKE_COUNT = "like_count";
    public static final String KEY_CHILD_COUNT = "child_count";
    public static final String KEY_TOP_FLAG = "top_flag";
    public static final String KEY_LIKE_FLAG = "like_flag";
    public static final String KEY_SOURCE_URL = "source_url";
    public static final String KEY_CONTENT_URL = "content_url";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_VIEW_COUNT = "view_count";
    public static final String KEY_COMMENT_FLAG = "comment_flag";

    /**
     * These index into PROJECTION, which lists every column except login_account and
     * table_version. _COMMENT_FLAG = 18 is its nineteenth and last entry, and the constants must
     * stay in step with that order.
     */
    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _TAG = 2;
    private static final int _TOKEN = 3;
    private static final int _TITLE = 4;
    private static final int _RELEASE_TIME = 5;
    private static final int _AUTHOR = 6;
    private static final int _SOURCEDESC = 7;
    private static final int _COVER_URL = 8;
    private static final int _CONTENT_ABSTRACT = 9;
    private static final int _LIKE_COUNT = 10;
    private static final int _CHILD_COUNT = 11;
    private static final int _TOP_FLAG = 12;
    private static final int _LIKE_FLAG = 13;
    private static final int _SOURCE_URL = 14;
    private static final int _CONTENT_URL = 15;
    private static final int _CONTENT = 16;
    private static final int _VIEW_COUNT = 17;
    private static final int _COMMENT_FLAG = 18;

    /**
     * The trailing login_account and table_version columns are never read or written by any method
     * here.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_TAG + " text, "
            + KEY_TOKEN + " text, "
            + KEY_TITLE + " text, "
            + KEY_RELEASE_TIME + " text, "
            + KEY_AUTHOR + " text, "
            + KEY_SOURCEDESC + " text, "
            + KEY_COVER_URL + " text, "
            + KEY_CONTENT_ABSTRACT + " text, "
            + KEY_LIKE_COUNT + " integer, "
            + KEY_CHILD_COUNT + " integer, "
            + KEY_TOP_FLAG + " integer, "
            + KEY_LIKE_FLAG + " integer, "
            + KEY_SOURCE_URL + " text, "
            + KEY_CONTENT_URL + " text, "
            + KEY_CONTENT + " text, "
            + KEY_VIEW_COUNT + " integer, "
            + KEY_COMMENT_FLAG + " integer, "
            
            + "login_account bigint, "
            + "table_version integer"
            + "); ";
    
    public static final String[] PROJECTION = new String[]{
        KEY_MAIN_ID, 
        KEY_API_KEY, 
        KEY_TAG, 
        KEY_TOKEN, 
        KEY_TITLE, 
        KEY_RELEASE_TIME, 
        KEY_AUTHOR, 
        KEY_SOURCEDESC, 
        KEY_COVER_URL, 
        KEY_CONTENT_ABSTRACT, 
        KEY_LIKE_COUNT, 
        KEY_CHILD_COUNT, 
        KEY_TOP_FLAG, 
        KEY_LIKE_FLAG, 
        KEY_SOURCE_URL, 
        KEY_CONTENT_URL, 
        KEY_CONTENT, 
        KEY_VIEW_COUNT, 
        KEY_COMMENT_FLAG
        };
    
    /**
     * Returns null for a null cursor, unlike the empty object returned by the launchpad cache. The
     * api key and tag columns are not copied onto the News. The release time must be in the form
     * that Timestamp.toString produces, as toContentValues writes it; other text makes
     * Timestamp.valueOf throw.
     */
    public static News build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        
        News news = new News();
        news.newsToken = cursor.getString(_TOKEN);
        
        news.title = cursor.getString(_TITLE);
        news.publishTime = Timestamp.valueOf(cursor.getString(_RELEASE_TIME));
        
        news.author = cursor.getString(_AUTHOR);
        news.sourceDesc = cursor.getString(_SOURCEDESC);
        news.sourceUrl = cursor.getString(_SOURCE_URL);
        
        news.contentUrl = cursor.getString(_CONTENT_URL);
        news.content = cursor.getString(_CONTENT);
        
        news.likeCount = cursor.getLong(_LIKE_COUNT);
        news.childCount = cursor.getLong(_CHILD_COUNT);
        news.viewCount = cursor.getLong(_VIEW_COUNT);
        
        news.coverUri = cursor.getString(_COVER_URL);
        news.contentAbstract = cursor.getString(_CONTENT_ABSTRACT);
        
        // Flags are stored as integer columns and narrowed back to bytes here.
        news.likeFlag = (byte)cursor.getInt(_LIKE_FLAG);
        news.topFlag = (byte)cursor.getInt(_TOP_FLAG);
        news.commentFlag = (byte)cursor.getInt(_COMMENT_FLAG);
        
        return news;
    }
    
    /**
     * Precondition: newsDTO and its publishTime must be non-null, because publishTime.toString()
     * is called unconditionally. Counts and flags are stored as they are. Unlike the launchpad
     * cache, no full JSON copy of the item is kept.
     */
    public static ContentValues toContentValues(News newsDTO, String apiKey, String tag){
        ContentValues m = new ContentValues();
        
        m.put(KEY_API_KEY, apiKey);
        m.put(KEY_TAG, tag);
        m.put(KEY_TOKEN, newsDTO.newsToken);
        m.put(KEY_TITLE, newsDTO.title);
        m.put(KEY_RELEASE_TIME, newsDTO.publishTime.toString());
        m.put(KEY_AUTHOR, newsDTO.author);
        m.put(KEY_SOURCEDESC, newsDTO.sourceDesc);
        m.put(KEY_COVER_URL, newsDTO.coverUri);
        m.put(KEY_CONTENT_ABSTRACT, newsDTO.contentAbstract);
        m.put(KEY_LIKE_COUNT, newsDTO.likeCount);
        m.put(KEY_CHILD_COUNT, newsDTO.childCount);
        m.put(KEY_TOP_FLAG, newsDTO.topFlag);
        m.put(KEY_LIKE_FLAG, newsDTO.likeFlag);
        m.put(KEY_SOURCE_URL, newsDTO.sourceUrl);
        m.put(KEY_CONTENT_URL, newsDTO.contentUrl);
        m.put(KEY_CONTENT, newsDTO.content);
        m.put(KEY_VIEW_COUNT, newsDTO.viewCount);
        m.put(KEY_COMMENT_FLAG, newsDTO.commentFlag);
        
        return m;
    }
    
    /**
     * Rewrites every cached copy of the item, one for each api key whose rows hold its token. Each
     * matching row's api key is read first and passed back into toContentValues, so that column
     * keeps its value. The tag column is overwritten with the given tag.
     */
    public static void updateItem(Context context, String tag, News news) {
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_TOKEN + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, new String[]{KEY_API_KEY}, where,
                    new String[]{String.valueOf(news.newsToken)}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContentValues values = toContentValues(news, cursor.getString(0), tag);
                    where = KEY_TOKEN + " = ?" + " AND "
                            + KEY_API_KEY + " = ?";
                    resolver.update(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, values, where,
                            new String[]{String.valueOf(news.newsToken), String.valueOf(cursor.getString(0))});
                }
            }
        } finally {
            Utils.close(cursor);
        }
    }
    
    /**
     * Both keys are escaped into the where clause because no argument array is sent, so a null key
     * becomes the text 'null'. A null or empty list deletes the group. Otherwise the rows and the
     * where clause go together in a Bundle to the provider's function_cache call.
     */
    public static synchronized void updateAll(Context context, String apiKey, String tag, List<News> newsDTOs) {
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey))
                + " AND " + KEY_TAG + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(tag));
        
        if (null == newsDTOs || newsDTOs.size() == 0) {
            resolver.delete(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, where, null);
        } else {
            ContentValues[] values = new ContentValues[newsDTOs.size()];
            for (int i = 0; i < newsDTOs.size(); i++) {
                ContentValues m = toContentValues(newsDTOs.get(i), apiKey, tag);
                values[i] = m;
            }
            
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, where, null, values);
            resolver.call(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, "function_cache", null, bundle);
        }
    }

    /**
     * Returns early on a null or empty list without touching the provider. The rows are inserted
     * with bulkInsert and no where clause. So existing rows of the same api key and tag are
     * neither selected nor removed by this call.
     */
    public static synchronized void incrementUpdate(Context context, String apiKey, String tag, List<News> newsDTOs) {
        if (null == newsDTOs || newsDTOs.size() == 0) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues[] values = new ContentValues[newsDTOs.size()];
        for (int i = 0; i < newsDTOs.size(); i++) {
            ContentValues m = toContentValues(newsDTOs.get(i), apiKey, tag);
            values[i] = m;
        }

        resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, values);
    }
    
    /**
     * Deletes by token alone, across all api keys and tags.
     */
    public static void deleteItem(Context context, String token) {
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_TOKEN + " = ?";
        resolver.delete(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, where, new String[]{String.valueOf(token)});
    }
    
    /**
     * Returns 0 for a null context, a null api key or a null cursor. The tag goes through
     * String.valueOf, so a null tag is matched as the text 'null'. The count is the cursor's row
     * count over the full projection.
     */
    public static int getNewsCountByApiKey(final Context context, final String apiKey, String tag){
        int count = 0;
        if(context == null || apiKey == null){
            return count;
        }
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_API_KEY + " = ?" + " AND " + KEY_TAG + " = ?";
        Cursor cursor = null;
        try{
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, PROJECTION, where,
                    new String[]{String.valueOf(apiKey), String.valueOf(tag)}, null);
            if(cursor == null){
                return count;
            }
            else{
                count = cursor.getCount();
            }
        }finally{
            Utils.close(cursor);
        }
        return count;
    }
}
