package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * Keeps the unsent text of each conversation (its draft), per session identifier, as JSON.
 */
public class ConversationEditCache {
    public static final String TABLE_NAME = "table_conversation_edit";
    public static final String[] PROJECTION = JsonCacheSupport.PROJECTION;
    public static final String SQL_CREATE_TABLE = JsonCacheSupport.createTableSql(TABLE_NAME);

    /**
     * Saves the draft of the session with the current time; empty text removes it.
     */
    public static void saveEditTextCache(Context context, String sessionIdentifier, String text) {
        if (sessionIdentifier == null) {
            return;
        }
        // Null or empty text stores null, which deletes any earlier draft. The timestamp records
        // when the draft was saved.
        String json = text == null || text.length() == 0 ? null
                : GsonHelper.toJson(new ConversationDraft(text, System.currentTimeMillis()));
        JsonCacheSupport.put(context, CacheProvider.CacheUri.CONVERSATION_EDIT, sessionIdentifier, json);
    }

    /**
     * The draft of the session, or null when there is none.
     */
    public static ConversationDraft getEditTextCache(Context context, String sessionIdentifier) {
        // A null session never has a draft, since saving with a null session does nothing.
        if (sessionIdentifier == null) {
            return null;
        }
        String json = JsonCacheSupport.get(context, CacheProvider.CacheUri.CONVERSATION_EDIT, sessionIdentifier);
        return json == null ? null : GsonHelper.fromJson(json, ConversationDraft.class);
    }
}
