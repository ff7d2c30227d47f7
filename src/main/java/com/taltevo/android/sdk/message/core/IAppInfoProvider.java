package com.taltevo.android.sdk.message.core;

/**
 * What the message core needs to know about the app.
 */
public interface IAppInfoProvider {

    /**
     * This decides whether the message core writes logs.
     */
    boolean isLogEnable();

    String getServerHost();

    String getServerPrefix();

    /**
     * The namespace id is used as given. No range is checked here.
     */
    int getNamespaceId();
}
