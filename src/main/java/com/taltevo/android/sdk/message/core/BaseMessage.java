package com.taltevo.android.sdk.message.core;

/**
 * A stored message row: its app id, store sequence, the message as json and the account that
 * received it.
 */
public class BaseMessage {

    /**
     * appId and storeSequence are boxed and may be null. loginAccount is primitive and reads 0
     * when unset.
     */
    public Long appId;
    public Long storeSequence;
    public String json;
    public long loginAccount;
}
