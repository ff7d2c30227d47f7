package com.taltevo.android.message.conversation;

import android.app.Activity;
import android.database.DatabaseUtils;

/**
 * Sets up a Conversation for one session outside a conversation screen (e.g. to forward a link):
 * the config gets the selection of the session's cached messages and the default order.
 */
public class Console {

    private final Activity activity;
    private final ConversationConfig config;
    private final Conversation conversation;

    public Console(Activity activity, ConversationConfig config) {
        this.activity = activity;
        this.config = config;
        // A selection the caller already set is kept. sqlEscapeString quotes the identifier, so
        // abc becomes 'abc' and embedded quotes are doubled.
        if (config.messageSession != null && config.selection == null) {
            config.selection = "session_identifier=" + DatabaseUtils.sqlEscapeString(config.messageSession.getSessionIdentifier());
        }
        // With no order given, rows come oldest first by insertion id.
        if (config.sortOrder == null) {
            config.sortOrder = "_id ASC";
        }
        // The Conversation is built last, so it sees the filled-in selection and order.
        this.conversation = new Conversation(activity, config);
    }

    public Activity getActivity() {
        return activity;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
