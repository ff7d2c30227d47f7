package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * An app's listener for its messages: those pushed in real time and those fetched after a
 * query.
 */
public interface IAppMessageListener {

    void onHandleRealTimeMessage(MessageDTO messageDTO);

    /**
     * This receives a batch of stored messages fetched by a query. A single pushed message goes to
     * onHandleRealTimeMessage instead.
     */
    void onMessage(List<MessageDTO> messages);
}
