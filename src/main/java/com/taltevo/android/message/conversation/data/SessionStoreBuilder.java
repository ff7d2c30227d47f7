package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps SessionStore to and from table_session_store; the indexes follow PROJECTION.
 */
public class SessionStoreBuilder {

    public static final String KEY_ID = "_id";
    public static final String KEY_SESSION_IDENTIFIER = "session_identifier";
    public static final String KEY_JSON = "json";

    /**
     * The order must match the INDEX_ constants.
     */
    public static final String[] PROJECTION = {KEY_ID, KEY_SESSION_IDENTIFIER, KEY_JSON};

    private static final int INDEX_ID = 0;
    private static final int INDEX_SESSION_IDENTIFIER = 1;
    private static final int INDEX_JSON = 2;

    public static SessionStore build(Cursor cursor) {
        SessionStore store = new SessionStore();
        store._id = cursor.getInt(INDEX_ID);
        store.sessionIdentifier = cursor.getString(INDEX_SESSION_IDENTIFIER);
        store.json = cursor.getString(INDEX_JSON);
        return store;
    }

    public static ContentValues toContentValues(SessionStore store) {
        // _id is left out, so it cannot be overwritten by an insert or an update.
        ContentValues values = new ContentValues();
        values.put(KEY_SESSION_IDENTIFIER, store.sessionIdentifier);
        values.put(KEY_JSON, store.json);
        return values;
    }
}
