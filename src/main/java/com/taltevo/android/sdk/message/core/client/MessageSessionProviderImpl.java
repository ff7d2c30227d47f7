package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds or creates the message sessions between users and groups. A session is identified by
 * its participants (MessageSession.deriveSessionIdentifier); a session not yet in the store is
 * created there. Participant order follows MessageSession.getSessionType: user-user sessions
 * start with the signed-in user, user-group sessions start with the group.
 */
public class MessageSessionProviderImpl {

    /**
     * The two constants share a value but have different roles. CONTEXT_TAG is the context type in
     * session identifiers. META_CONTEXT is a key in the message meta map.
     */
    private static final String CONTEXT_TAG = "context";
    private static final String META_CONTEXT = "context";

    private final Client client;
    private final ClientMessageStore store;

    public MessageSessionProviderImpl(Client client, ClientMessageStore store) {
        this.client = client;
        this.store = store;
    }

    private static MessageChannel channel(ChannelType type, long id) {
        MessageChannel channel = new MessageChannel();
        channel.setChannelType(type.getCode());
        // The channel token is the id written in decimal, so uid 1001 becomes "1001".
        channel.setChannelToken(String.valueOf(id));
        return channel;
    }

    private MessageSession findOrCreate(List<MessageChannel> participants, String contextType, String contextToken, String categoryId) {
        // Any non-null contextType is replaced by CONTEXT_TAG in the identifier. The same
        // participants in the same order, with the same context token and category, therefore
        // always find the same stored session.
        String identifier = MessageSession.deriveSessionIdentifier(participants,
                contextType == null ? null : CONTEXT_TAG, contextToken, categoryId);
        // A new session is created only when the store has none under this identifier.
        MessageSession session = store.getSession(identifier);
        if (session != null) {
            return session;
        }
        session = new MessageSession();
        session.setSessionIdentifier(identifier);
        session.setParticipants(participants);
        session.setContextType(contextType);
        session.setContextToken(contextToken);
        session.setCategoryId(categoryId);
        store.createSession(session);
        return session;
    }

    /**
     * The session of the signed-in user with user uid. The names are display names of the two
     * sides; the session itself does not keep them.
     */
    public MessageSession getUserToUserSession(long uid, String myName, String oppositeName, boolean isBackup) {
        List<MessageChannel> participants = new ArrayList<>();
        // The signed-in user comes first, as the participant order in the class comment requires.
        participants.add(channel(ChannelType.USER, client.getLoggedUid()));
        participants.add(channel(ChannelType.USER, uid));
        return findOrCreate(participants, null, null, null);
    }

    /**
     * The context token is part of the identifier, so each token gives a session separate from the
     * plain user-to-user one.
     */
    public MessageSession getUserToUserContextSession(long uid, String myName, String oppositeName, String contextToken) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(channel(ChannelType.USER, client.getLoggedUid()));
        participants.add(channel(ChannelType.USER, uid));
        return findOrCreate(participants, CONTEXT_TAG, contextToken, null);
    }

    public MessageSession getGroupToGroupSession(long myGroupId, long oppositeGroupId, String category) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(channel(ChannelType.GROUP, myGroupId));
        participants.add(channel(ChannelType.GROUP, oppositeGroupId));
        // The category is part of the identifier, so the same two groups get a separate session
        // for each category.
        return findOrCreate(participants, null, null, category);
    }

    public MessageSession getUserToGroupSession(long uid, long oppositeGroupId, String category) {
        List<MessageChannel> participants = new ArrayList<>();
        // The group comes first and the user second, as user-group sessions require.
        participants.add(channel(ChannelType.GROUP, oppositeGroupId));
        participants.add(channel(ChannelType.USER, uid));
        return findOrCreate(participants, null, null, category);
    }

    /**
     * A group session has a single participant, the group itself.
     */
    public MessageSession getGroupSession(long groupId, String category) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(channel(ChannelType.GROUP, groupId));
        return findOrCreate(participants, null, null, category);
    }

    /**
     * The session a received message belongs to, from its channels and context; null when the
     * message has no channels.
     */
    public MessageSession getSessionFromRemoteMessage(MessageDTO messageDTO) {
        // A null message, or one with null or empty channels, yields null and creates no session.
        if (messageDTO == null || messageDTO.getChannels() == null || messageDTO.getChannels().isEmpty()) {
            return null;
        }
        String contextType = messageDTO.getContextType();
        // An empty contextType counts as no context, and the context token is then ignored.
        boolean hasContext = contextType != null && !contextType.isEmpty();
        // The channels are copied into a new list. The category is always null, so received
        // messages only land in sessions without a category.
        return findOrCreate(new ArrayList<>(messageDTO.getChannels()), hasContext ? CONTEXT_TAG : null,
                hasContext ? messageDTO.getContextToken() : null, null);
    }

    /**
     * Makes a text message from senderUid to the session and stores it as not yet delivered
     * (RAW); it is sent from the store.
     */
    public ClientMessage sendSessionMessage(MessageSession session, String messageText, Long senderUid, Map<String, String> metaAppMap, int context) {
        MessageDTO dto = new MessageDTO();
        dto.setChannels(session.getParticipants());
        dto.setSenderUid(senderUid);
        dto.setBody(messageText);
        dto.setContextType(session.getContextType());
        dto.setContextToken(session.getContextToken());
        // The time is taken once and reused for the ClientMessage, so both carry the same
        // timestamp.
        dto.setCreateTime(System.currentTimeMillis());
        // The caller's map is copied, so adding the context key never changes it. A null map
        // becomes an empty one.
        Map<String, String> meta = metaAppMap == null ? new HashMap<String, String>() : new HashMap<>(metaAppMap);
        // The "context" key always holds the context parameter in decimal (3 becomes "3"). It
        // overwrites any "context" entry in metaAppMap.
        meta.put(META_CONTEXT, String.valueOf(context));
        dto.setMeta(meta);

        ClientMessage message = new ClientMessage();
        message.setSessionIdentifier(session.getSessionIdentifier());
        message.setMessage(dto);
        // The RAW status is what gets the message picked up from the store for sending.
        message.setStatus(LocalMessageStatus.RAW);
        message.setCreateTime(dto.getCreateTime());
        store.createMessage(message);
        return message;
    }
}
