package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class MessageChannel {
    private String channelType;
    private String channelToken;

    /**
     * Java drops the implicit no-arg constructor once another is declared, so this one must stay
     * for code that builds the object empty.
     */
    public MessageChannel() {
    }

    public MessageChannel(String channelType, String channelToken) {
        this.channelType = channelType;
        this.channelToken = channelToken;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
