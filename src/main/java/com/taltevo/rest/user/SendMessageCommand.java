package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Send request: delivery option, sender, app, target channels, body with its type, and a context
 * type and token. Every field is a reference type, so any may be null.
 */
public class SendMessageCommand {
    private Integer deliveryOption;
    private String senderTag;
    private Long appId;
    @ItemType(MessageChannel.class)
    private List<MessageChannel> channels;
    private Long senderUid;
    /**
     * The body is a String; bodyType sits beside it and is not checked against it here.
     */
    private String body;
    private String bodyType;
    private String contextType;
    private String contextToken;

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public String getContextToken() {
        return contextToken;
    }

    public void setContextToken(String contextToken) {
        this.contextToken = contextToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
