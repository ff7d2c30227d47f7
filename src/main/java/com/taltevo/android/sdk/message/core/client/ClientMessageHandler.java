package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.rpc.PduFrame;

/**
 * Handles frames of one app id arriving on the message channel. Returns the frame to hand on to
 * the next handler of that app id, or null when it has been consumed.
 */
public interface ClientMessageHandler {

    /**
     * Return pdu, or another frame, to pass it on to the next handler. Return null to end the
     * chain for this frame.
     */
    PduFrame onClientMessage(PduFrame pdu);
}
