package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.messaging.MessageDTO;

/**
 * Receives what arrives on the message channel: a message pushed in real time, or notice that
 * stored messages of an app id are waiting to be queried.
 */
public interface IMessageReceiver {

    void onReceiveRealTimeMessage(Long appId, MessageDTO messageDTO);

    /**
     * Only the app id arrives here. The receiver must query the stored messages itself.
     */
    void onRequireQueryMessage(Long appId);
}
