package com.taltevo.rest.messaging;

import com.google.gson.Gson;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class MessageDTO {
    /**
     * One Gson instance is shared across calls; Gson is thread-safe once built.
     */
    private static final Gson GSON = new Gson();

    private Long appId;
    @ItemType(MessageChannel.class)
    private List<MessageChannel> channels;
    private Long senderUid;
    private Long createTime;
    private String contextType;
    private String contextToken;
    private Long storeSequence;
    private String body;
    private Map<String, String> meta;
    private Long metaAppId;
    private String bodyType;
    private String senderTag;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Returns the stored list itself, not a copy, so caller edits change this message.
     */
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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

    public Long getStoreSequence() {
        return storeSequence;
    }

    public void setStoreSequence(Long storeSequence) {
        this.storeSequence = storeSequence;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * As with channels, the map is handed out and stored by reference.
     */
    public Map<String, String> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public Long getMetaAppId() {
        return metaAppId;
    }

    public void setMetaAppId(Long metaAppId) {
        this.metaAppId = metaAppId;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    /**
     * Serializes with StringHelper while fromJson uses Gson, so a round trip holds only while both
     * map fields alike.
     */
    public String toJson() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Null or empty input yields null instead of an exception; malformed JSON still makes Gson
     * throw JsonSyntaxException.
     */
    public static MessageDTO fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, MessageDTO.class);
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
