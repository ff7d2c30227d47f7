package com.taltevo.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.taltevo.android.sdk.message.core.BaseMessage;

/**
 * Maps BaseMessage (a received message kept as JSON, by app id and store sequence, per login
 * account) to and from the rows of table_base_message.
 */
public class BaseMessageBuilder {
    public static final String TABLE_NAME = "table_base_message";

    public static final String KEY_ID = "_id";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_STORE_SEQUENCE = "store_sequence";
    public static final String KEY_JSON = "json";
    public static final String KEY_LOGIN_ACCOUNT = "login_account";

    /**
     * The INDEX_ constants below are positions in this array, so reordering it breaks build().
     */
    public static final String[] PROJECTION = {KEY_ID, KEY_APP_ID, KEY_STORE_SEQUENCE, KEY_JSON, KEY_LOGIN_ACCOUNT};

    /**
     * Column 0 (_id) is projected but never read back.
     */
    private static final int INDEX_APP_ID = 1;
    private static final int INDEX_STORE_SEQUENCE = 2;
    private static final int INDEX_JSON = 3;
    private static final int INDEX_LOGIN_ACCOUNT = 4;

    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + KEY_ID + " integer primary key autoincrement, "
            + KEY_APP_ID + " bigint, "
            + KEY_STORE_SEQUENCE + " bigint, "
            + KEY_JSON + " text, "
            + KEY_LOGIN_ACCOUNT + " bigint, "
            + "table_version integer);";

    /**
     * No _id is put, so each insert gets a new autoincrement id; table_version is left unset.
     */
    public static ContentValues toContentValues(BaseMessage msg) {
        ContentValues values = new ContentValues();
        values.put(KEY_APP_ID, msg.appId);
        values.put(KEY_STORE_SEQUENCE, msg.storeSequence);
        values.put(KEY_JSON, msg.json);
        values.put(KEY_LOGIN_ACCOUNT, msg.loginAccount);
        return values;
    }

    /**
     * Reads the row the cursor stands on; the cursor must have been queried with PROJECTION.
     */
    public static BaseMessage build(Cursor cursor) {
        BaseMessage msg = new BaseMessage();
        // SQL NULL is kept as a null app id and store sequence rather than read as a number.
        msg.appId = cursor.isNull(INDEX_APP_ID) ? null : cursor.getLong(INDEX_APP_ID);
        msg.storeSequence = cursor.isNull(INDEX_STORE_SEQUENCE) ? null : cursor.getLong(INDEX_STORE_SEQUENCE);
        msg.json = cursor.getString(INDEX_JSON);
        msg.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        return msg;
    }
}
