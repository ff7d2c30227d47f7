package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps ConversationMessage to and from the rows of table_conversation_message. The indexes follow
 * PROJECTION's order, with _id first (Conversation reads column 0 as the row id).
 */
public class ConversationMessageBuilder {

    public static final String KEY_ID = "_id";
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_SESSION_IDENTIFIER = "session_identifier";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_SENDER = "sender";
    public static final String KEY_BODY_TYPE = "body_type";
    public static final String KEY_STORE_SEQUENCE = "store_sequence";
    public static final String KEY_CREATE_TIME = "create_time";
    public static final String KEY_STATE = "state";
    public static final String KEY_IS_READ = "is_read";
    public static final String KEY_IS_REMOTE = "is_remote";
    public static final String KEY_JSON = "json";

    /**
     * The order must match the INDEX_ constants, so adding or moving a column means changing both.
     */
    public static final String[] PROJECTION = {
            KEY_ID,
            KEY_LOGIN_ACCOUNT,
            KEY_SESSION_IDENTIFIER,
            KEY_APP_ID,
            KEY_SENDER,
            KEY_BODY_TYPE,
            KEY_STORE_SEQUENCE,
            KEY_CREATE_TIME,
            KEY_STATE,
            KEY_IS_READ,
            KEY_IS_REMOTE,
            KEY_JSON,
    };

    /**
     * _id must stay at index 0 because column 0 is read as the row id.
     */
    private static final int INDEX_ID = 0;
    private static final int INDEX_LOGIN_ACCOUNT = 1;
    private static final int INDEX_SESSION_IDENTIFIER = 2;
    private static final int INDEX_APP_ID = 3;
    private static final int INDEX_SENDER = 4;
    private static final int INDEX_BODY_TYPE = 5;
    private static final int INDEX_STORE_SEQUENCE = 6;
    private static final int INDEX_CREATE_TIME = 7;
    private static final int INDEX_STATE = 8;
    private static final int INDEX_IS_READ = 9;
    private static final int INDEX_IS_REMOTE = 10;
    private static final int INDEX_JSON = 11;

    /**
     * Reads the row the cursor stands on; the cursor must have been queried with PROJECTION.
     */
    public static ConversationMessage build(Cursor cursor) {
        ConversationMessage cm = new ConversationMessage();
        fill(cm, cursor);
        return cm;
    }

    private static void fill(ConversationMessage cm, Cursor cursor) {
        cm._id = cursor.getInt(INDEX_ID);
        cm.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        cm.sessionIdentifier = cursor.getString(INDEX_SESSION_IDENTIFIER);
        cm.appId = cursor.getLong(INDEX_APP_ID);
        cm.sender = cursor.getLong(INDEX_SENDER);
        // A null body type stays null, and the row is later shown as UNKNOWN.
        cm.bodyType = cursor.getString(INDEX_BODY_TYPE);
        cm.storeSequence = cursor.getLong(INDEX_STORE_SEQUENCE);
        cm.createTime = cursor.getLong(INDEX_CREATE_TIME);
        cm.state = cursor.getInt(INDEX_STATE);
        // Any non-zero value counts as true.
        cm.isRead = cursor.getInt(INDEX_IS_READ) != 0;
        cm.isRemote = cursor.getInt(INDEX_IS_REMOTE) != 0;
        cm.json = cursor.getString(INDEX_JSON);
    }

    /**
     * The _id is left out, so the same values serve an insert and an update by row uri.
     */
    public static ContentValues toContentValues(ConversationMessage cm) {
        // No _id is put, so an insert lets the database assign it and an update cannot change it.
        ContentValues values = new ContentValues();
        values.put(KEY_LOGIN_ACCOUNT, cm.loginAccount);
        values.put(KEY_SESSION_IDENTIFIER, cm.sessionIdentifier);
        values.put(KEY_APP_ID, cm.appId);
        values.put(KEY_SENDER, cm.sender);
        values.put(KEY_BODY_TYPE, cm.bodyType);
        values.put(KEY_STORE_SEQUENCE, cm.storeSequence);
        values.put(KEY_CREATE_TIME, cm.createTime);
        values.put(KEY_STATE, cm.state);
        values.put(KEY_IS_READ, cm.isRead ? 1 : 0);
        values.put(KEY_IS_REMOTE, cm.isRemote ? 1 : 0);
        values.put(KEY_JSON, cm.json);
        return values;
    }

    /**
     * Returns the object kept under path, refreshed from the cursor row. A new object is made the
     * first time; an existing one keeps its built message package unless the row changed (state
     * or json), in which case the package is dropped so that it is built again.
     */
    public static PathObject loadOrUpdate(Path path, Cursor cursor) {
        PathObject pathObject = path.getObject();
        ConversationMessage cm = build(cursor);
        // On first load the object is created and attached to the path, so the next load of the
        // same path finds it.
        if (pathObject == null) {
            pathObject = new PathObject(path, cm);
            path.setObject(pathObject);
            return pathObject;
        }
        ConversationMessage old = pathObject.getConversationMessage();
        // Only state and json are compared. A change in another field, such as isRead, replaces
        // the row but keeps the old package. Example: state going from 1 to 3 drops the package,
        // so the sending mark disappears.
        boolean changed = old == null || old.state != cm.state
                || (old.json == null ? cm.json != null : !old.json.equals(cm.json));
        // The row is always replaced, even when unchanged, so fields outside the comparison are
        // current.
        pathObject.setConversationMessage(cm);
        if (changed) {
            pathObject.setMessagePackage(null);
        }
        return pathObject;
    }
}
