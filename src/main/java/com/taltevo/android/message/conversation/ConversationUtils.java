package com.taltevo.android.message.conversation;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.ImageBody;
import com.taltevo.rest.messaging.InnerLinkBody;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.messaging.UserMessageType;

/**
 * Conversions between messages, cache rows, list rows and session-list snapshots.
 */
public class ConversationUtils {

    public static final String KEY_SNAPSHOT_KEY = "snapshot_key";
    public static final String KEY_SNAPSHOT_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_SNAPSHOT_UNREAD_COUNT = "unread_count";
    public static final String KEY_SNAPSHOT_IS_MUTE = "is_mute";
    public static final String KEY_SNAPSHOT_MESSAGE_TYPE = "message_type";

    /**
     * A cache row for a message of the session. The caller sets the read, remote and state flags.
     */
    public static ConversationMessage convertMsg(MessageSession messageSession, MessageDTO messageDTO) {
        ConversationMessage cm = new ConversationMessage();
        cm.sessionIdentifier = messageSession.getSessionIdentifier();
        // The account is read when the row is converted, not taken from the message.
        cm.loginAccount = LocalPreferences.getUid(TaltevoApp.getContext());
        // Missing numeric fields are stored as 0.
        cm.appId = messageDTO.getAppId() == null ? 0 : messageDTO.getAppId();
        cm.sender = messageDTO.getSenderUid() == null ? 0 : messageDTO.getSenderUid();
        cm.bodyType = messageDTO.getBodyType();
        cm.storeSequence = messageDTO.getStoreSequence() == null ? 0 : messageDTO.getStoreSequence();
        // A missing create time becomes the conversion time, so the row sorts as the newest.
        cm.createTime = messageDTO.getCreateTime() == null ? System.currentTimeMillis() : messageDTO.getCreateTime();
        cm.json = messageDTO.toJson();
        return cm;
    }

    /**
     * NOTICE when the session's peer is marked as a notice sender in the assist info, else
     * MESSAGE.
     */
    public static UserMessageType getMessageType(Context context, String sessionIdentifier) {
        // Each missing piece (app, session, peer, channel type) falls back to MESSAGE.
        if (TaltevoApp.getUserMessageApp() == null) {
            return UserMessageType.MESSAGE;
        }
        MessageSession session = TaltevoApp.getUserMessageApp().getMessageSession(sessionIdentifier);
        if (session == null) {
            return UserMessageType.MESSAGE;
        }
        MessageChannel peer = session.getSessionPeerMember(LocalPreferences.getUid(context));
        if (peer == null || peer.getChannelType() == null) {
            return UserMessageType.MESSAGE;
        }
        String key;
        // A group key uses the channel token. A user key prefers the category id, so category 7
        // gives "user/message/type/7".
        if (peer.getChannelType().equals(ChannelType.GROUP.getCode())) {
            key = "group/message/type/" + peer.getChannelToken();
        } else {
            key = "user/message/type/" + (session.getCategoryId() != null ? session.getCategoryId() : peer.getChannelToken());
        }
        UserMessageType type = UserMessageType.fromCode(TaltevoApp.getUserMessageApp().getAssistInfoProvider().getMostAppropriateInfo(sessionIdentifier, key));
        // A value that fromCode does not turn into a type also yields MESSAGE.
        return type == null ? UserMessageType.MESSAGE : type;
    }

    /**
     * The list row of a cached message: its holder type by body type, and a GeneralMsg with the
     * body parsed for that holder.
     */
    public static MessagePackage getMessagePackage(Context context, ConversationMessage cm) {
        // The result may be null; the row then becomes UNKNOWN with no body.
        MessageDTO messageDTO = MessageDTO.fromJson(cm.json);
        GeneralMsg msg = new GeneralMsg();
        msg.conversationMessageId = cm._id;
        msg.appId = cm.appId;
        msg.loginAccount = cm.loginAccount;
        msg.senderUid = cm.sender;
        // The sender is compared with the uid logged in now, not with cm.loginAccount, to choose
        // the side the row is drawn on.
        msg.myself = cm.sender == LocalPreferences.getUid(context);
        msg.state = cm.state;
        msg.createTime = cm.createTime;
        msg.storeSequence = cm.storeSequence;
        msg.messageDTO = messageDTO;
        // Without the message app, the name and avatar stay null, and GeneralMsgHolder then hides
        // the name.
        if (TaltevoApp.getUserMessageApp() != null) {
            AssistInfoProvider provider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
            // For sender 12 the keys are "user/name/12" and "user/avatar/12", session first, then
            // global.
            msg.senderName = provider.getMostAppropriateInfo(cm.sessionIdentifier, "user/name/" + cm.sender);
            msg.senderAvatar = provider.getMostAppropriateInfo(cm.sessionIdentifier, "user/avatar/" + cm.sender);
        }

        String body = messageDTO == null ? null : messageDTO.getBody();
        // Matching ignores case. A null or unmatched body type gives an UNKNOWN row.
        BodyType type = BodyType.fromCode(cm.bodyType);
        MessageHolderType holderType;
        if (type == null || messageDTO == null) {
            holderType = MessageHolderType.UNKNOWN;
        } else {
            switch (type) {
                case TEXT:
                // NOTIFY bodies are drawn by the text holder.
                case NOTIFY:
                    holderType = MessageHolderType.TEXT;
                    msg.body = body;
                    break;
                case IMAGE:
                    ImageBody imageBody = GsonHelper.fromJson(body, ImageBody.class);
                    // A null parse result turns the row into UNKNOWN, and the body is left null.
                    holderType = imageBody == null ? MessageHolderType.UNKNOWN : MessageHolderType.IMAGE;
                    msg.body = imageBody;
                    break;
                case LINK:
                    holderType = MessageHolderType.LINK;
                    msg.body = body;
                    break;
                case INNER_LINK:
                    InnerLinkBody innerLinkBody = GsonHelper.fromJson(body, InnerLinkBody.class);
                    holderType = innerLinkBody == null ? MessageHolderType.UNKNOWN : MessageHolderType.INNER_LINK;
                    msg.body = innerLinkBody;
                    break;
                // AUDIO and UNKNOWN land here with the raw body string.
                default:
                    holderType = MessageHolderType.UNKNOWN;
                    msg.body = body;
            }
        }
        return new MessagePackage(holderType, msg);
    }

    /**
     * Writes the session-list snapshot of the session (replacing an earlier one), or removes it
     * when the session has no stored message. Observers of the snapshot table hear the change.
     */
    public static void makeMessageSnapshot(Context context, MessageSession messageSession) {
        if (messageSession == null) {
            return;
        }
        // The snapshot is built before the delete below.
        MessageSnapshot snapshot = new MessageSnapshotMaker(context, messageSession).getMessageSnapshot();
        long account = LocalPreferences.getUid(context);
        String[] args = {messageSession.getSessionIdentifier(), String.valueOf(account)};
        String where = KEY_SNAPSHOT_KEY + "=? AND " + KEY_SNAPSHOT_LOGIN_ACCOUNT + "=?";
        // The old row is deleted first, so the insert replaces it. Rows for the same session under
        // other accounts are kept.
        context.getContentResolver().delete(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, where, args);
        // Without a snapshot the session only disappears from the list.
        if (snapshot == null) {
            return;
        }
        // The account is set here, overwriting whatever the maker put.
        snapshot.loginAccount = account;
        context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, toContentValues(snapshot));
    }

    public static ContentValues toContentValues(MessageSnapshot snapshot) {
        ContentValues values = new ContentValues();
        values.put(KEY_SNAPSHOT_KEY, snapshot.key);
        // A null type is written as 0, which MessageSnapshotType.fromCode maps back to null.
        values.put("type", snapshot.type == null ? 0 : snapshot.type.getCode());
        values.put(KEY_SNAPSHOT_LOGIN_ACCOUNT, snapshot.loginAccount);
        values.put("peer_channel_token", snapshot.peerChannelToken);
        values.put(KEY_SNAPSHOT_MESSAGE_TYPE, snapshot.messageType);
        values.put("title", snapshot.title);
        values.put("content", snapshot.content);
        values.put("icon", snapshot.icon);
        values.put("time", snapshot.time);
        values.put("state", snapshot.state);
        values.put(KEY_SNAPSHOT_UNREAD_COUNT, snapshot.unreadCount);
        values.put("weight", snapshot.weight);
        values.put("edit_cache", snapshot.editCache);
        values.put("edit_cache_time", snapshot.editCacheTime);
        values.put("category_id", snapshot.categoryId);
        // The boolean is stored as 1 or 0.
        values.put(KEY_SNAPSHOT_IS_MUTE, snapshot.isMute ? 1 : 0);
        values.put("is_hot_line_server", snapshot.isHotLineServer);
        values.put("hot_line_conversation_id", snapshot.hotLineConversationId);
        return values;
    }
}
