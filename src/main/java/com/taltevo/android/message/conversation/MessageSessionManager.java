/*
 * Holds MessageSession objects for the current user in a map, stores them as JSON rows in the
 * session-store content provider, and exposes session lookup and message sending through a
 * MessageSessionProviderImpl. That provider is given a stub client and a stub store built here.
 * The store sends createSession and getSession back into this manager's cache, the client reports
 * the uid from setUid, and registerMessageHandler does nothing. Every other method of both stubs
 * throws UnsupportedOperationException. All access to the map happens inside synchronized(this),
 * and switching to a different uid empties the cache.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.Path;
import com.taltevo.android.message.conversation.data.SessionStore;
import com.taltevo.android.message.conversation.data.SessionStoreBuilder;
import com.taltevo.android.sdk.message.core.client.Client;
import com.taltevo.android.sdk.message.core.client.ClientListener;
import com.taltevo.android.sdk.message.core.client.ClientMessage;
import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.core.client.ClientMessageStore;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionProviderImpl;
import com.taltevo.android.sdk.message.core.client.StorageBase;
import com.taltevo.android.sdk.message.core.client.UploadRequestCallback;
import com.taltevo.android.sdk.message.support.ConsumerCallback;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSessionManager {

    /**
     * Starts at 0 and is read by the stub client's getLoggedUid, so provider calls see the uid
     * from the latest setUid.
     */
    private long uid;
    /**
     * Keyed by session identifier; can hold fewer sessions than storage, since sessions read
     * without participants are not cached.
     */
    private HashMap<String, MessageSession> messageStore = new HashMap<>();
    private Context context;
    private MessageSessionProviderImpl messageSessionProviderImpl;

    public MessageSessionManager(Context context) {
        this.context = context;
        // Supports only session creation and lookup; any provider path that reaches a
        // message-level method fails with UnsupportedOperationException.
        ClientMessageStore clientMessageStore = new ClientMessageStore() {
            @Override
            public Long getStoreMostRecentSequence() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void saveMessagesToStore(List<MessageDTO> messages) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void createSession(MessageSession session) {
                // Reached from inside the provider, and like getMessageSession it takes this
                // manager's lock.
                saveMessageSession(session);
            }

            @Override
            public MessageSession getSession(String sessionIdentifier) {
                // Checks the cache, then storage, and returns null when no row exists.
                return getMessageSession(sessionIdentifier);
            }

            @Override
            public void deleteSessionBySessionIdentifier(String sessionIdentifier) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void deleteAllSessionMessages(String sessionIdentifier) {
                throw new UnsupportedOperationException();
            }

            @Override
            public List<MessageSession> listSessions() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void createMessage(ClientMessage message) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void updateMessageStatus(ClientMessage message) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void deleteMessageById(long messageId) {
                throw new UnsupportedOperationException();
            }

            @Override
            public List<ClientMessage> listRecentToPastMessages(String sessionIdentifier, int offset, int pageSize) {
                throw new UnsupportedOperationException();
            }

            @Override
            public List<ClientMessage> listPastToRecentMessages(String sessionIdentifier, int offset, int pageSize) {
                throw new UnsupportedOperationException();
            }

            @Override
            public ClientMessage getNextLocalRawMessage() {
                throw new UnsupportedOperationException();
            }

            @Override
            public List<ClientMessage> listPastToRecentRemoteRawMessages() {
                throw new UnsupportedOperationException();
            }
        };
        // Only getLoggedUid and registerMessageHandler work; every other call throws.
        Client client = new Client() {
            @Override
            public int getHeartbeatIntervalMs() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setHeartbeatInervalMs(int ms) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getBackoffMinMs() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setBackoffMinMs(int ms) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getBackoffMaxMs() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setBackoffMaxMs(int ms) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getRestConccurrencyLevel() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setRestConcurrencyLevel(int level) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean init(String host, ClientListener listener) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void shutdown() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean logon(String userIdentifier, String deviceIdentifier, String appName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void logon(String userIdentifier, String deviceIdentifier, String appName, ConsumerCallback<Boolean> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean logonByToken(String token) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void logonByToken(String token, ConsumerCallback<Boolean> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void logoff() {
                throw new UnsupportedOperationException();
            }

            @Override
            public long getLoggedUid() {
                // Reads the field at call time, so a later setUid changes what the provider sees.
                return uid;
            }

            @Override
            public String getLoginToken() {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> void uploadStorage(StorageBase storage, UploadRequestCallback<T> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> void uploadFile(String token, Map<String, String> params, UploadRequestCallback<T> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> T restCall(String messageName, String service, Map<String, String> params, Class<T> clazz) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> T restCall(String messageName, String service, Object object, Class<T> clazz) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> void restCall(String messageName, String service, Object object, Class<T> clazz, ConsumerCallback<T> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T extends RestResponseBase> void restCall(String messageName, String service, Map<String, String> params, Class<T> clazz, ConsumerCallback<T> callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void registerMessageHandler(long[] ids, ClientMessageHandler handler) {
            }
        };
        // Both stubs call back into this manager through their outer-instance reference, so the
        // provider relies on this manager's cache and lock.
        messageSessionProviderImpl = new MessageSessionProviderImpl(client, clientMessageStore);
    }

    /**
     * The cache entry and the stored row are removed under the same lock, so getMessageSession
     * cannot cache the row again in between. String.valueOf turns a null identifier into the text
     * "null".
     */
    public void deleteMessageSession(String sessionIdentifier) {
        synchronized (this) {
            messageStore.remove(sessionIdentifier);
            context.getContentResolver().delete(CacheProvider.CacheUri.SESSION_STORE, "session_identifier=?", new String[]{String.valueOf(sessionIdentifier)});
        }
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        synchronized (this) {
            // A cache hit returns without touching storage.
            MessageSession messageSession = messageStore.get(sessionIdentifier);
            if (messageSession != null) {
                return messageSession;
            }
            Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.SESSION_STORE, SessionStoreBuilder.PROJECTION, "session_identifier=?", new String[]{String.valueOf(sessionIdentifier)}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    SessionStore sessionStore = SessionStoreBuilder.build(cursor);
                    messageSession = GsonHelper.fromJson(sessionStore.json, MessageSession.class);
                    // A session with null or empty participants is returned but not cached, so
                    // each later call reads the row again.
                    if (messageSession.getParticipants() != null && messageSession.getParticipants().size() > 0) {
                        messageStore.put(sessionIdentifier, messageSession);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
            // Null when the query returned no cursor or no rows.
            return messageSession;
        }
    }

    /**
     * The cache is updated before the row is inserted, inside the same lock, so readers never find
     * the row without the cached object.
     */
    private void saveMessageSession(MessageSession messageSession) {
        synchronized (this) {
            messageStore.put(messageSession.getSessionIdentifier(), messageSession);
            SessionStore sessionStore = new SessionStore();
            sessionStore.json = GsonHelper.toJson(messageSession);
            sessionStore.sessionIdentifier = messageSession.getSessionIdentifier();
            context.getContentResolver().insert(CacheProvider.CacheUri.SESSION_STORE, SessionStoreBuilder.toContentValues(sessionStore));
        }
    }

    /**
     * Passing the current uid does nothing. A different uid clears the cache and calls
     * Path.clearAll before it is stored. Rows already in the session store are not deleted, so
     * getMessageSession can still load them. Returns this so calls can be chained.
     */
    public MessageSessionManager setUid(long uid) {
        synchronized (this) {
            if (this.uid != uid) {
                messageStore.clear();
                Path.clearAll();
                this.uid = uid;
            }
        }
        return this;
    }

    public MessageSession getUserToUserSession(long uid, String myName, final String oppositeName, final boolean isBackup) {
        return messageSessionProviderImpl.getUserToUserSession(uid, myName, oppositeName, isBackup);
    }

    /**
     * Forwards oppositeName in the second position, with null and false as the last two arguments.
     */
    public MessageSession getUserToUserSession(long uid, final String oppositeName) {
        return messageSessionProviderImpl.getUserToUserSession(uid, oppositeName, null, false);
    }

    public MessageSession getUserToUserContextSession(long uid, String myName, String oppositeName, String contextToken) {
        return messageSessionProviderImpl.getUserToUserContextSession(uid, myName, oppositeName, contextToken);
    }

    public MessageSession getGroupToGroupSession(long myGroupId, long oppositeGroupId, String category) {
        return messageSessionProviderImpl.getGroupToGroupSession(myGroupId, oppositeGroupId, category);
    }

    public MessageSession getUserToGroupSession(long uid, final long oppositeGroupId, String category) {
        return messageSessionProviderImpl.getUserToGroupSession(uid, oppositeGroupId, category);
    }

    public MessageSession getGroupSession(long groupId, String category) {
        return messageSessionProviderImpl.getGroupSession(groupId, category);
    }

    public MessageSession getSessionFromRemoteMessage(MessageDTO messageDTO) {
        return messageSessionProviderImpl.getSessionFromRemoteMessage(messageDTO);
    }

    /**
     * The int parameter named context hides the Context field in this method and is passed to the
     * provider unchanged.
     */
    public ClientMessage sendSessionMessage(MessageSession session, String messageText, Long senderUid, Map<String, String> metaAppMap, int context) {
        return messageSessionProviderImpl.sendSessionMessage(session, messageText, senderUid, metaAppMap, context);
    }

}
