package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * Where a Client keeps sessions and messages.
 */
public interface ClientMessageStore {

    /**
     * The return type is boxed, so callers must allow for null.
     */
    Long getStoreMostRecentSequence();

    void saveMessagesToStore(List<MessageDTO> messages);

    void createSession(MessageSession session);

    MessageSession getSession(String sessionIdentifier);

    void deleteSessionBySessionIdentifier(String sessionIdentifier);

    void deleteAllSessionMessages(String sessionIdentifier);

    List<MessageSession> listSessions();

    void createMessage(ClientMessage message);

    void updateMessageStatus(ClientMessage message);

    void deleteMessageById(long messageId);

    /**
     * offset and pageSize page through one session's messages, newest first here and oldest first
     * in listPastToRecentMessages.
     */
    List<ClientMessage> listRecentToPastMessages(String sessionIdentifier, int offset, int pageSize);

    List<ClientMessage> listPastToRecentMessages(String sessionIdentifier, int offset, int pageSize);

    /**
     * Messages stored as RAW by sendSessionMessage wait here until they are sent.
     */
    ClientMessage getNextLocalRawMessage();

    List<ClientMessage> listPastToRecentRemoteRawMessages();
}
