/*
 * Persists one SessionIdentifier per identifier string through a content provider URI. build and
 * toContentValues convert between a cursor row and an object, storing the hot-line-server flag as
 * an integer 0 or 1. update is an upsert: it first queries by identifier and then updates the row
 * or inserts a new one. getSessionIdentifier and delete match on the same identifier column, and
 * every public data method is synchronized on the class.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.SessionIdentifier;
import com.taltevo.android.utils.Utils;

public class SessionIdentifierCache {

    public final static String TABLE_NAME = "table_session_identifier_cache";

    /**
     * These index constants mirror PROJECTION's order; _MAIN_ID is 0 and is not read by build.
     */
    private static final int _MAIN_ID = 0;
    public static final String KEY_MAIN_ID = "_id";
    private static final int INDEX_IDENTIFIER = 1;
    public static final String KEY_IDENTIFIER = "identifier";
    public static final int INDEX_HOT_LINE_CONVERSATION_ID = 2;
    public static final String KEY_HOT_LINE_CONVERSATION_ID = "hot_line_conversation_id";
    public static final int INDEX_HOT_LINE_IS_SERVER = 3;
    public static final String KEY_HOT_LINE_IS_SERVER = "hot_line_is_server";

    public final static String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_IDENTIFIER,
            KEY_HOT_LINE_CONVERSATION_ID,
            KEY_HOT_LINE_IS_SERVER,
    };


    /**
     * The boolean flag is stored as an int column because build and toContentValues map it to and
     * from 0 and 1.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_IDENTIFIER + " text, "
            + KEY_HOT_LINE_CONVERSATION_ID + " text, "
            + KEY_HOT_LINE_IS_SERVER + " int, "
            + "login_account bigint, "
            + "table_version integer" + "); ";

    /**
     * Reads the current row without moving the cursor. Any nonzero flag becomes true, so a stored
     * 1 gives true and 0 gives false.
     */
    public static SessionIdentifier build(Cursor cursor) {
        if(cursor==null)
            return null;
        SessionIdentifier sessionIdentifier = new SessionIdentifier();
        sessionIdentifier.setIdentifier(cursor.getString(INDEX_IDENTIFIER));
        sessionIdentifier.setHotLineConversationId(cursor.getString(INDEX_HOT_LINE_CONVERSATION_ID));
        sessionIdentifier.setHotLineServer(cursor.getInt(INDEX_HOT_LINE_IS_SERVER) != 0);
        return sessionIdentifier;
    }

    /**
     * A null argument yields empty ContentValues. A true flag is written as 1 and false as 0.
     */
    public static ContentValues toContentValues(SessionIdentifier sessionIdentifier) {
        ContentValues values = new ContentValues();
        if(sessionIdentifier!=null) {
            values.put(KEY_IDENTIFIER, sessionIdentifier.getIdentifier());
            values.put(KEY_HOT_LINE_CONVERSATION_ID, sessionIdentifier.getHotLineConversationId());
            values.put(KEY_HOT_LINE_IS_SERVER, sessionIdentifier.isHotLineServer() ? 1: 0);
        }
        return values;
    }

    /**
     * A null identifier returns null without querying. Only the first matching row is used, and
     * null also means no match.
     */
    public static synchronized SessionIdentifier getSessionIdentifier(Context context, String identifier) {
        if(identifier == null)
            return null;
        ContentResolver resolver = context.getContentResolver();
        String where = KEY_IDENTIFIER + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, PROJECTION, where, new String[]{identifier}, null);
            if (cursor != null && cursor.moveToNext()) {
                return build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * The existence check and the write are two separate provider calls. Class-level
     * synchronization keeps two updates in this process from both seeing no row and both
     * inserting.
     */
    public static synchronized void update(Context context, SessionIdentifier sessionIdentifier) {
        if(context == null || sessionIdentifier == null)
            return;
        String where = KEY_IDENTIFIER + " = ?";
        // String.valueOf turns a null identifier into the text "null" for the selection argument.
        String[] whereArgs = new String[]{String.valueOf(sessionIdentifier.getIdentifier())};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, PROJECTION, where, whereArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Updates every row matching the identifier, not just the first one the query
                // found.
                resolver.update(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, toContentValues(sessionIdentifier), where, whereArgs);
            } else {
                resolver.insert(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, toContentValues(sessionIdentifier));
            }
        } finally {
            Utils.close(cursor);
        }
    }

    public static synchronized void delete(Context context, String identifier) {
        if (context == null)
            return;
        String where = KEY_IDENTIFIER + " = ?";
        // String.valueOf turns a null identifier into the literal text "null", so such a call
        // matches only rows whose identifier is that text.
        context.getContentResolver().delete(CacheProvider.CacheUri.SESSION_IDENTIFIER_CACHE, where, new String[]{String.valueOf(identifier)});
    }
}
