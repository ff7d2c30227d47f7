/*
 * Builds the conversation-list summary (MessageSnapshot) and the system notification for one
 * MessageSession. It reads the session's newest cached ConversationMessage and its unread count
 * through the content provider. It then resolves the title, icon, mute flag and message type
 * through the app's AssistInfoProvider, using keys such as "user/name/<token>" or
 * "group/avatar/<id>", and falls back to the group and address caches. getDigest turns the last
 * message's body type into a short preview, with a sender-name prefix for group sessions or
 * notifications. getNotification also chooses the screen a tap opens and sends the notification
 * itself before returning it.
 */
package com.taltevo.android.message.conversation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.actions.EHAction;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.SessionIdentifierCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.hotlines.HotlinesConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.link.RichLinkDTO;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.InnerLinkBody;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.messaging.UserMessageType;
import com.taltevo.rest.user.UserMuteNotificationFlag;

import java.util.Map;

import org.json.JSONObject;

public class MessageSnapshotMaker {

    private static final String TAG = MessageSnapshotMaker.class.getSimpleName();

    private MessageSession messageSession;
    private Context context;
    /**
     * Taken from the app-wide user message app at construction; every lookup through
     * getAssistInfoValue is scoped to this session's identifier.
     */
    private AssistInfoProvider assistInfoProvider;

    public MessageSnapshotMaker(Context context, MessageSession messageSession) {
        this.context = context;
        this.messageSession = messageSession;
        assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    /**
     * Returns the provider's best-matching value for the key within the current session, or null
     * when there is none; callers treat null as "try the next source".
     */
    private String getAssistInfoValue(String key) {
        return assistInfoProvider.getMostAppropriateInfo(messageSession.getSessionIdentifier(), key);
    }

    /**
     * With no session type, the raw identifier is the title. For U2U, the peer is the first
     * participant whose token differs from the logged-in uid, and its name is looked up under that
     * token, or under the category id when the session has one. If no peer is found, the local
     * user's own nickname is returned. Session types other than U2U and GROUP get the default
     * conversation title.
     */
    public String getSessionTitle() {

        if (null == messageSession.getSessionType()) {
            return messageSession.getSessionIdentifier();
        }

        String title = context.getString(R.string.conversation_state_msg);
        switch (messageSession.getSessionType()) {
            case U2U_SESSION:
                long uid = LocalPreferences.getUid(context);
                for (MessageChannel channel : messageSession.getParticipants()) {
                    // The token is parsed as a long, so a non-numeric channel token throws
                    // NumberFormatException here.
                    if (Long.parseLong(channel.getChannelToken()) != uid) {
                        String keyToken = channel.getChannelToken();
                        if (messageSession.getCategoryId() != null) {
                            keyToken = messageSession.getCategoryId();
                        }
                        String value = getAssistInfoValue("user/name/" + keyToken);
                        ELog.d(TAG, "getSessionTitle, value = " + value);
                        if (value == null) {
                            // keyToken may be the category id at this point, so the checks for 2
                            // and 3 apply to it. Example: categoryId "2" with no assist name
                            // returns the system assistant string, and "5" returns the generic
                            // new-message string.
                            long token = Long.valueOf(keyToken);
                            if (token == 2L) {
                                return context.getString(R.string.message_system_assistant);
                            } else if (token == 3L) {
                                return context.getString(R.string.message_e_commerce_assistant);
                            }
                            return context.getString(R.string.message_new_msg);
                        }
                        return value;
                    }
                }
                return UserCacheSupport.get(context).getNickName();

            case GROUP_SESSION:
                // The first participant's token is read as the group id; a blank token falls back
                // to the generic group-chat label.
                if (Utils.isNullString(messageSession.getParticipants().get(0).getChannelToken())) {
                    ELog.e(TAG, "channel token null!");
                    return TaltevoApp.getContext().getString(R.string.message_group_chat);
                }
                long groupId = Long.valueOf(messageSession.getParticipants().get(0).getChannelToken());

                String name = getAssistInfoValue("group/name/" + groupId);
                String alias = getAssistInfoValue("group/alias/" + groupId);
                // The nameempty flag chooses between name and alias: EMPTY returns the alias, and
                // any other value, including a missing flag, returns the name. If the chosen value
                // is blank, control falls through to the group cache.
                String isEmpty = getAssistInfoValue("group/nameempty/" + groupId);
                GroupNameEmptyFlag isEmptyName = null;
                if (isEmpty != null) {
                    isEmptyName = GroupNameEmptyFlag.fromCode(Byte.valueOf(isEmpty));
                }
                isEmptyName = isEmptyName == null ? GroupNameEmptyFlag.NO_EMPTY : isEmptyName;

                switch (isEmptyName) {
                    case EMPTY:
                        if (!Utils.isNullString(alias)) {
                            return alias;
                        }
                        break;
                    case NO_EMPTY:
                    default:
                        if (!Utils.isNullString(name)) {
                            return name;
                        }
                }

                // The cache gives a name only for private groups, again picked by the
                // isNameEmptyBefore flag; public groups and blank names end at the default title.
                // If the group is not cached at all, a DataSync start with code 1 is triggered and
                // the default title is returned.
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                if (null != groupDTO) {
                    if (groupDTO.getPrivateFlag() != null) {
                        GroupPrivacy groupPrivacy = GroupPrivacy.fromCode(groupDTO.getPrivateFlag());
                        if (groupPrivacy == GroupPrivacy.PRIVATE) {
                            isEmptyName = GroupNameEmptyFlag.fromCode(groupDTO.getIsNameEmptyBefore());
                            isEmptyName = isEmptyName == null ? GroupNameEmptyFlag.NO_EMPTY : isEmptyName;
                            String groupName;
                            switch (isEmptyName) {
                                case EMPTY:
                                    groupName = groupDTO.getAlias();
                                    break;
                                case NO_EMPTY:
                                default:
                                    groupName = groupDTO.getName();
                            }
                            if (!Utils.isNullString(groupName)) {
                                return groupName;
                            }
                        }
                    }
                } else {
                    DataSync.startService(TaltevoApp.getContext(), 1);
                }
                return title;
        }
        return title;
    }

    /**
     * For U2U and U2U context sessions, returns the peer's avatar under its token or the category
     * id. For groups it tries the assist avatar, then the group cache, then the address cache
     * under the same id. Returns null when nothing matches.
     */
    private String getSessionIcon() {
        switch (messageSession.getSessionType()) {
            case U2U_CONTEXT_SESSION:
            case U2U_SESSION:
                long uid = LocalPreferences.getUid(context);
                for (MessageChannel channel : messageSession.getParticipants()) {
                    if (Long.valueOf(channel.getChannelToken()) != uid) {
                        String keyToken = channel.getChannelToken();
                        if (messageSession.getCategoryId() != null) {
                            keyToken = messageSession.getCategoryId();
                        }
                        return getAssistInfoValue("user/avatar/" + keyToken);
                    }
                }
                break;
            case GROUP_SESSION:
                long groupId = Long.valueOf(messageSession.getParticipants().get(0).getChannelToken());
                String uri = getAssistInfoValue("group/avatar/" + groupId);
                if (uri != null) {
                    return uri;
                }
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
                if (null != groupDTO) {
                    return groupDTO.getAvatarUrl();
                }
                AddressModel addressModel = AddressCache.getAddressById(context, groupId);
                if (null != addressModel) {
                    return addressModel.getAvatarUrl();
                }
                break;
            case G2G_SESSION:
                // G2G reads the avatar key from participant index 1, whereas GROUP uses index 0.
                return getAssistInfoValue("group/avatar/" + messageSession.getParticipants().get(1).getChannelToken());
        }
        return null;
    }

    /**
     * Finds the peer relative to the local uid; group channels use the group mute key, and others
     * use the user key with the category-id override. Only a value that parses to the MUTE code
     * yields true; a missing, unknown or non-numeric value yields false.
     */
    private boolean getMessageMuteFlag() {
        boolean muteFlag = false;

        String value = null;
        MessageChannel messageChannel = messageSession.getSessionPeerMember(LocalPreferences.getUid(context));
        if (messageChannel != null && !Utils.isNullString(messageChannel.getChannelType())) {
            if (messageChannel.getChannelType().equals(ChannelType.GROUP.getCode())) {
                value = getAssistInfoValue("group/message/mute/" + messageChannel.getChannelToken());
            } else {
                String keyToken = messageChannel.getChannelToken();
                if (messageSession.getCategoryId() != null) {
                    keyToken = messageSession.getCategoryId();
                }
                value = getAssistInfoValue("user/message/mute/" + keyToken);
            }
        }

        if (!Utils.isNullString(value)) {
            try {
                UserMuteNotificationFlag muteNotificationFlag = UserMuteNotificationFlag.fromCode(Byte.valueOf(value));
                if (null != muteNotificationFlag) {
                    muteFlag = muteNotificationFlag == UserMuteNotificationFlag.MUTE;
                }
            } catch (NumberFormatException e) {
                //...怎么会呢
            }
        }

        return muteFlag;
    }

    /**
     * Returns "" when there is no peer or its channel type is blank, but passes through null when
     * the provider has no entry for the key.
     */
    private String getMessageType() {
        MessageChannel messageChannel = messageSession.getSessionPeerMember(LocalPreferences.getUid(context));
        if (messageChannel == null || Utils.isNullString(messageChannel.getChannelType())) {
            return "";
        }

        String value;
        if (messageChannel.getChannelType().equals(ChannelType.GROUP.getCode())) {
            value = getAssistInfoValue("group/message/type/" + messageChannel.getChannelToken());
        } else {
            String keyToken = messageChannel.getChannelToken();
            if (messageSession.getCategoryId() != null) {
                keyToken = messageSession.getCategoryId();
            }
            value = getAssistInfoValue("user/message/type/" + keyToken);
        }

        return value;
    }

    /**
     * Returns null when the session has no cached message. The category is taken from the
     * sys-category-type meta when present, otherwise from the sender id, and it picks the name key
     * used for the digest prefix.
     */
    public MessageSnapshot getMessageSnapshot() {
        ConversationMessage cm = getLastConversationMessage();
        if (null == cm) {
            return null;
        }

        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
        snapshot.weight = 0;
        snapshot.key = cm.sessionIdentifier;
        snapshot.unreadCount = getUnreadCount();
        snapshot.time = cm.createTime;
        snapshot.peerChannelToken = messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context));
        snapshot.categoryId = messageSession.getCategoryId() != null ? Long.parseLong(messageSession.getCategoryId()) : null;

        MessageDTO messageDTO = MessageDTO.fromJson(cm.json);
        String category = null;
        if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get("sys-category-type") != null) {
            category = messageDTO.getMeta().get("sys-category-type");
        } else {
            category = String.valueOf(cm.sender);
        }
        // Uses the provider's getInfoValue with the message's own session identifier instead of
        // the best-match lookup. When no name exists, the raw category or sender id itself becomes
        // the prefix.
        String name = assistInfoProvider.getInfoValue(cm.sessionIdentifier, "user/name/" + category);
        snapshot.content = getDigest(name == null ? category : name, cm);

        snapshot.state = cm.state;

        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();

        snapshot.isMute = getMessageMuteFlag();
        snapshot.messageType = getMessageType();

        //热线会话
        if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get("hotline_conversation_id") != null) {
            // A non-blank hotline_conversation_id in the last message's meta forces the message
            // type to MESSAGE, overriding getMessageType's result. It also records the id and
            // copies the server flag from the session identifier cache as 1 or 0; without a cache
            // entry, isHotLineServer keeps its default.
            String hotLineConversationId = messageDTO.getMeta().get("hotline_conversation_id");
            if (!Utils.isNullString(hotLineConversationId)) {
                snapshot.messageType = UserMessageType.MESSAGE.getCode();
                snapshot.hotLineConversationId = hotLineConversationId;
                SessionIdentifier sessionIdentifier = SessionIdentifierCache.getSessionIdentifier(context, cm.sessionIdentifier);
                if (sessionIdentifier != null) {
                    snapshot.isHotLineServer = sessionIdentifier.isHotLineServer() ? 1 : 0;
                }
            }
        }

        //获取编辑缓存
        ConversationDraft draft = ConversationEditCache.getEditTextCache(context, messageSession.getSessionIdentifier());
        // Copies the unsent draft text and its time so the list can show a pending draft for this
        // session.
        if (draft != null) {
            snapshot.editCache = draft.getText();
            snapshot.editCacheTime = draft.getTime();
        }

        return snapshot;
    }

    /**
     * Refreshes only the assist-derived fields and the draft on an existing snapshot; content,
     * time, unread count and the hotline fields are left as they were.
     */
    public void fillMessageSnapShotWithAssist(MessageSnapshot snapshot) {
        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();
        snapshot.isMute = getMessageMuteFlag();
        snapshot.messageType = getMessageType();
        //获取编辑缓存
        ConversationDraft draft = ConversationEditCache.getEditTextCache(context, messageSession.getSessionIdentifier());
        if (draft != null) {
            snapshot.editCache = draft.getText();
            snapshot.editCacheTime = draft.getTime();
        }
    }

    /**
     * Lighter variant built from a single DTO: it fills key, unread count, time, peer, category,
     * title and icon, but no content, state, mute flag, message type or draft. Returns null when
     * the session or DTO is missing.
     */
    public MessageSnapshot getMessageSnapshotFromMessageDto(MessageDTO messageDTO) {
        if (messageSession == null || messageDTO == null) {
            return null;
        }
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
        snapshot.weight = 0;
        snapshot.key = messageSession.getSessionIdentifier();
        snapshot.unreadCount = getUnreadCount();
        snapshot.time = messageDTO.getCreateTime();
        snapshot.peerChannelToken = messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context));
        // A category id that is not numeric makes Long.parseLong throw.
        snapshot.categoryId = messageSession.getCategoryId() != null ? Long.parseLong(messageSession.getCategoryId()) : null;
        snapshot.title = getSessionTitle();
        snapshot.icon = getSessionIcon();
        return snapshot;
    }

    /**
     * Group and G2G sessions get "name:" as the prefix, and one-to-one sessions get none; a NOTICE
     * message type clears the prefix for every session type. Example: a group session, sender
     * "Ann" and a non-notice type give "Ann:".
     */
    private String getDigestPrefix(String content) {
        String prefix = "";
        String messageType = getMessageType();
        switch (messageSession.getSessionType()) {
            case GROUP_SESSION:
            case G2G_SESSION:
                if (!Utils.isNullString(content)) {
                    prefix = content + ":";
                }
                break;
        }

        if (!Utils.isNullString(messageType) && messageType.equals(UserMessageType.NOTICE.getCode())) {
            prefix = "";
        }

        return prefix;
    }

    private String getDigest(String senderName, ConversationMessage cm) {
        return getDigest(false, senderName, cm);
    }

    /**
     * A notification prefixes the sender for every session type, bypassing the group and notice
     * rules. TEXT shows the prefix and body; IMAGE, AUDIO and LINK show a localized label, with
     * LINK adding the rich-link title parsed from the body. NOTIFY and INNER_LINK carry no prefix,
     * and an INNER_LINK body that does not parse leaves "".
     */
    private String getDigest(boolean isNotification, String senderName, ConversationMessage cm) {
        String content = "";
        String prefix = "";

        if (isNotification) {
            if (!Utils.isNullString(senderName)) {
                prefix = senderName + ":";
            }
        } else {
            prefix = getDigestPrefix(senderName);
        }

        BodyType type = BodyType.fromCode(cm.bodyType);
        // An unrecognized body code is mapped to UNKNOWN so the switch reaches the unsupported
        // label instead of failing on a null enum.
        type = type == null ? BodyType.UNKNOWN : type;
        switch (type) {
            case NOTIFY:
                MessageDTO messageDTO = MessageDTO.fromJson(cm.json);
                String body = messageDTO.getBody();
                content = body;
                break;
            case TEXT:
                MessageDTO messageDTO1 = MessageDTO.fromJson(cm.json);
                String body1 = messageDTO1.getBody();
                content = prefix + body1;
                break;
            case IMAGE:
                content = prefix + context.getString(R.string.conversation_snapshot_type_picture);
                break;
            case AUDIO:
                content = prefix + context.getString(R.string.conversation_snapshot_type_voice);
                break;
            case LINK:
                MessageDTO messageDTO2 = MessageDTO.fromJson(cm.json);
                String body2 = messageDTO2.getBody();
                String title;
                RichLinkDTO richLinkDTO = GsonHelper.fromJson(body2, RichLinkDTO.class);
                if (richLinkDTO != null) {
                    title = richLinkDTO.getTitle();
                } else {
                    title = "";
                }
                content = prefix + context.getString(R.string.conversation_snapshot_type_link) + title;
                break;
            case INNER_LINK:
                MessageDTO messageDTO3 = MessageDTO.fromJson(cm.json);
                String body3 = messageDTO3.getBody();
                InnerLinkBody innerLinkBody = GsonHelper.fromJson(body3, InnerLinkBody.class);
                if (innerLinkBody != null) {
                    content = innerLinkBody.getTitle();
                }
                break;
            default:
                content = prefix + context.getString(R.string.conversation_snapshot_type_unsupport);
        }
        return content;
    }

    /**
     * Builds, sends and returns a notification with the fixed id 1 for the newest cached message,
     * or returns null when there is none. The sender name is resolved through the best-match
     * lookup, unlike getMessageSnapshot.
     */
    public NotificationUtils.Model getNotification() {
        ConversationMessage cm = getLastConversationMessage();
        if (null == cm) {
            return null;
        }

        NotificationUtils.Model notice = new NotificationUtils.Model();
        notice.id = 1;
        notice.title = context.getString(R.string.conversation_snapshot_notification);

        MessageDTO messageDTO = MessageDTO.fromJson(cm.json);
        String category = null;
        if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get("sys-category-type") != null) {
            category = messageDTO.getMeta().get("sys-category-type");
        } else {
            category = String.valueOf(cm.sender);
        }
        String name = getAssistInfoValue("user/name/" + category);
        notice.content = getDigest(true, name == null ? String.valueOf(category) : name, cm);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (messageDTO != null) {
            long sceneId = messageDTO.getMetaAppId();
            Map<String, String> meta = messageDTO.getMeta();
            // For meta app id 33, doorType in the meta-object JSON selects curShowType: 6 gives 2,
            // and anything else gives 1. The notification is sent and returned early. Any
            // exception drops through to the normal routing below, with whatever action and extras
            // were already set on the intent.
            if (sceneId == 33L) {
                try {
                    /***跳转到指定管理界面***/
                    JSONObject metaObject = new JSONObject(messageDTO.getMeta().get("meta-object"));
                    long doorType = metaObject.getLong("doorType");
                    intent.setAction(EHAction.EH_LOCAL_ACLINK_MAIN);
                    intent.putExtra("intentSource", 1);
                    if (doorType == 6L) {
                        intent.putExtra("curShowType", 2);
                    } else {
                        intent.putExtra("curShowType", 1);
                    }
                    notice.action = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    notice.sendOut(context);
                    return notice;
                } catch (Exception e) {
                }
            }
            if (null != meta) {
                // The voice-remind meta value becomes the notification's sound channel.
                notice.soundChannel = meta.get("voice-remind");
            }
        }
        // NOTICE sessions open the notice list with the session id, the peer id, type 5 and an
        // optional category id. Other sessions open the hotline conversation when the identifier
        // contains "categoryId", or the regular conversation otherwise.
        if (ConversationUtils.getMessageType(context, cm.sessionIdentifier) == UserMessageType.NOTICE) {
            intent.setClass(context, NoticeListActivity.class);
            intent.putExtra("sessionIdentifier", cm.sessionIdentifier);
            intent.putExtra("id", messageSession.getSessionPeerMemberId(LocalPreferences.getUid(context)));
            intent.putExtra("type", 5);
            if (messageDTO != null && messageDTO.getMeta() != null && messageDTO.getMeta().get("sys-category-type") != null) {
                intent.putExtra("categoryId", Long.valueOf(messageDTO.getMeta().get("sys-category-type")));
            }
        } else {
            if (cm.sessionIdentifier.contains("categoryId")) {
                intent.setClass(context, HotlinesConversationActivity.class);
            } else {
                intent.setClass(context, ConversationActivity.class);
            }
            intent.putExtra("key_session_id", cm.sessionIdentifier);
            intent.putExtra("key_back_to_main", true);
        }
        // FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent before creating this one,
        // so the extras of the newest message are the ones delivered.
        notice.action = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        notice.sendOut(context);

        return notice;
    }

    /**
     * 获取最新消息
     */
    private ConversationMessage getLastConversationMessage() {
        // Sorting by _id descending with LIMIT 1 returns the row with the highest _id for this
        // session. The cursor is closed after reading, and null results when there are no rows or
        // the query returns no cursor.
        ConversationMessage cm = null;

        String selection = "session_identifier=?";
        Cursor cursor = TaltevoApp.getContext().getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.PROJECTION, selection,
                new String[]{messageSession.getSessionIdentifier()},
                "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cm = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }

        return cm;
    }

    /**
     * 获取未读消息数量
     */
    public int getUnreadCount() {
        // Counts rows of this session with is_read=0 through a count(*) projection; returns 0 for
        // a null session, a null cursor or an empty result.
        if (messageSession == null) {
            return 0;
        }
        int unreadCount = 0;

        String selection = "session_identifier=?"
                + " AND is_read=0";
        Cursor cursor = TaltevoApp.getContext().getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, new String[]{"count(*)"}, selection,
                new String[]{messageSession.getSessionIdentifier()},
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                unreadCount = cursor.getInt(0);
            }
            cursor.close();
        }

        return unreadCount;
    }
}
