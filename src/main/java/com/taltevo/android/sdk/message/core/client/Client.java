package com.taltevo.android.sdk.message.core.client;

import com.taltevo.android.sdk.message.support.ConsumerCallback;
import com.taltevo.rest.RestResponseBase;

import java.util.Map;

/**
 * A messaging client: its connection settings, logon, uploads, REST calls and the handlers of
 * the frames it receives.
 */
public interface Client {

    /**
     * All of the intervals and backoff values below are in milliseconds.
     */
    int getHeartbeatIntervalMs();

    void setHeartbeatInervalMs(int ms);

    int getBackoffMinMs();

    void setBackoffMinMs(int ms);

    /**
     * The backoff maximum bounds the growing reconnect delay. It is expected to be at least the
     * minimum.
     */
    int getBackoffMaxMs();

    void setBackoffMaxMs(int ms);

    /**
     * This limits how many REST calls run at the same time.
     */
    int getRestConccurrencyLevel();

    void setRestConcurrencyLevel(int level);

    boolean init(String host, ClientListener listener);

    void shutdown();

    /**
     * The boolean forms of logon and logonByToken return the result. The callback forms hand the
     * result to the callback instead.
     */
    boolean logon(String userIdentifier, String deviceIdentifier, String appName);

    void logon(String userIdentifier, String deviceIdentifier, String appName, ConsumerCallback<Boolean> callback);

    boolean logonByToken(String token);

    void logonByToken(String token, ConsumerCallback<Boolean> callback);

    void logoff();

    long getLoggedUid();

    String getLoginToken();

    <T extends RestResponseBase> void uploadStorage(StorageBase storage, UploadRequestCallback<T> callback);

    <T extends RestResponseBase> void uploadFile(String token, Map<String, String> params, UploadRequestCallback<T> callback);

    <T extends RestResponseBase> T restCall(String messageName, String service, Map<String, String> params, Class<T> clazz);

    <T extends RestResponseBase> T restCall(String messageName, String service, Object object, Class<T> clazz);

    <T extends RestResponseBase> void restCall(String messageName, String service, Object object, Class<T> clazz, ConsumerCallback<T> callback);

    <T extends RestResponseBase> void restCall(String messageName, String service, Map<String, String> params, Class<T> clazz, ConsumerCallback<T> callback);

    /**
     * The handler is registered for each id in ids. Handlers of one id form a chain, as
     * ClientMessageHandler describes.
     */
    void registerMessageHandler(long[] ids, ClientMessageHandler handler);
}
