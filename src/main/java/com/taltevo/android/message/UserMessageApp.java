package com.taltevo.android.message;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.IAppMessageListener;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The user-message app (app id 1): every message pushed or fetched for it is filtered by the
 * MessageBlocker, stored in the conversation message cache under its session, and the session's
 * snapshot in the session list is rewritten. Unread counts are summed from those snapshots.
 */
public class UserMessageApp implements IAppMessageListener {

    private final Context context;
    private final MessageSessionManager messageSessionManager;
    private final AssistInfoProvider assistInfoProvider;
    private final MessageBlocker messageBlocker;

    public UserMessageApp(Context context) {
        // Held for the object's life, so the application context is preferred; the given context
        // is used only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.messageSessionManager = new MessageSessionManager(this.context);
        // The session manager gets the uid read once here; store and the unread sums read it again
        // on every call.
        this.messageSessionManager.setUid(LocalPreferences.getUid(this.context));
        this.assistInfoProvider = new AssistInfoProvider(this.context);
        this.messageBlocker = new MessageBlocker(this.context, messageSessionManager);
    }

    public MessageSessionManager getMessageSessionManager() {
        return messageSessionManager;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return assistInfoProvider;
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        return messageSessionManager.getMessageSession(sessionIdentifier);
    }

    @Override
    public void onHandleRealTimeMessage(MessageDTO messageDTO) {
        if (messageDTO == null) {
            return;
        }
        // A blocked message, or one without a session, stops here with no snapshot and no
        // notification.
        MessageSession session = store(messageDTO);
        if (session == null) {
            return;
        }
        ConversationUtils.makeMessageSnapshot(context, session);
        long uid = LocalPreferences.getUid(context);
        // Only messages of others ring, and not in a session the user muted.
        if (messageDTO.getSenderUid() == null || messageDTO.getSenderUid() != uid) {
            if (!isMuted(session.getSessionIdentifier())) {
                new MessageSnapshotMaker(context, session).getNotification();
            }
        }
    }

    @Override
    public void onMessage(List<MessageDTO> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Each touched session gets its snapshot rewritten once, after all its messages are in.
        LinkedHashMap<String, MessageSession> touched = new LinkedHashMap<>();
        for (MessageDTO messageDTO : messages) {
            MessageSession session = store(messageDTO);
            if (session != null) {
                touched.put(session.getSessionIdentifier(), session);
            }
        }
        for (MessageSession session : touched.values()) {
            ConversationUtils.makeMessageSnapshot(context, session);
        }
    }

    /**
     * Stores one incoming message; returns its session, or null when the blocker kept it out or
     * no session could be made for it.
     */
    private MessageSession store(MessageDTO messageDTO) {
        // judge returning true means the message is blocked.
        if (messageDTO == null || messageBlocker.judge(messageDTO)) {
            return null;
        }
        MessageSession session = messageSessionManager.getSessionFromRemoteMessage(messageDTO);
        if (session == null) {
            return null;
        }
        long uid = LocalPreferences.getUid(context);
        ConversationMessage cm = ConversationUtils.convertMsg(session, messageDTO);
        cm.isRemote = true;
        cm.state = 3;
        // Messages sent from this account on another device are already read.
        cm.isRead = messageDTO.getSenderUid() != null && messageDTO.getSenderUid() == uid;
        // Stored before the session is returned, so callers rewrite the snapshot with this message
        // already in the cache.
        context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.toContentValues(cm));
        return session;
    }

    private boolean isMuted(String sessionIdentifier) {
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                new String[]{ConversationUtils.KEY_SNAPSHOT_IS_MUTE},
                ConversationUtils.KEY_SNAPSHOT_KEY + "=?", new String[]{sessionIdentifier}, null);
        // A session with no snapshot row counts as not muted; any non-zero flag means muted.
        boolean muted = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                muted = cursor.getInt(0) != 0;
            }
            cursor.close();
        }
        return muted;
    }

    /**
     * Deletes the session's cached messages, its snapshot and the session itself.
     */
    public void deleteMessage(String sessionIdentifier) {
        if (sessionIdentifier == null) {
            return;
        }
        // Messages first, then the snapshot, then the session; a null identifier deletes nothing.
        String[] args = {sessionIdentifier};
        context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.KEY_SESSION_IDENTIFIER + "=?", args);
        context.getContentResolver().delete(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, ConversationUtils.KEY_SNAPSHOT_KEY + "=?", args);
        messageSessionManager.deleteMessageSession(sessionIdentifier);
    }

    /**
     * Unread messages of the signed-in account over all sessions.
     */
    public int getUnreadCount() {
        return sumUnread(null);
    }

    /**
     * Unread messages of the sessions the user did not mute.
     */
    public int getUnreadCountWithoutMuteNotice() {
        // Mute flag 0 means not muted, the same reading as isMuted.
        return sumUnread(ConversationUtils.KEY_SNAPSHOT_IS_MUTE + "=0");
    }

    private int sumUnread(String extra) {
        // Limited to the signed-in uid, so snapshots kept for other accounts on this device are
        // not counted.
        String selection = ConversationUtils.KEY_SNAPSHOT_LOGIN_ACCOUNT + "=?";
        if (extra != null) {
            // extra is appended as raw SQL; both callers pass fixed text.
            selection += " AND " + extra;
        }
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                new String[]{"SUM(" + ConversationUtils.KEY_SNAPSHOT_UNREAD_COUNT + ")"},
                selection, new String[]{String.valueOf(LocalPreferences.getUid(context))}, null);
        int count = 0;
        if (cursor != null) {
            // SUM over no rows gives NULL, which is returned as 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

}
