package com.taltevo.android.sdk.message.core;

/**
 * What the message core needs to know about the signed-in user.
 */
public interface IUserInfoProvider {

    /**
     * The uid is meaningful only while isLoggedIn() returns true.
     */
    long getUid();

    boolean isLoggedIn();

    String getToken();
}
