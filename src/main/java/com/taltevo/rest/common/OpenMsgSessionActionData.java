package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * The fields pair by prefix: dstChannel with dstChannelId, and srcChannel with srcChannelId. Each
 * channel is a string and its id a boxed Long. senderUid belongs to neither pair.
 */
public class OpenMsgSessionActionData {
    private String dstChannel;
    private Long dstChannelId;
    private String srcChannel;
    private Long srcChannelId;
    private Long senderUid;

    public String getDstChannel() {
        return dstChannel;
    }

    public void setDstChannel(String dstChannel) {
        this.dstChannel = dstChannel;
    }

    public Long getDstChannelId() {
        return dstChannelId;
    }

    public void setDstChannelId(Long dstChannelId) {
        this.dstChannelId = dstChannelId;
    }

    public String getSrcChannel() {
        return srcChannel;
    }

    public void setSrcChannel(String srcChannel) {
        this.srcChannel = srcChannel;
    }

    public Long getSrcChannelId() {
        return srcChannelId;
    }

    public void setSrcChannelId(Long srcChannelId) {
        this.srcChannelId = srcChannelId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
