package com.taltevo.android.message.conversation.data;

/**
 * One row of table_session_store: a message session kept as json under its identifier.
 */
public class SessionStore {
    public int _id;
    public String sessionIdentifier;
    /**
     * toContentValues leaves _id out, so the database assigns it on insert.
     */
    public String json;
}
