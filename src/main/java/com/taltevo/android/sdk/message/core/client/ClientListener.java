package com.taltevo.android.sdk.message.core.client;

/**
 * Told about the state of a Client's connection.
 */
public interface ClientListener {

    void onConnected();

    void onDisconnected();

    /**
     * This reports a log-off, which is distinct from a dropped connection (onDisconnected).
     */
    void onLoggedOff();
}
