package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data for sending a message: a channel given as text plus a numeric channel id. Both may
 * be null.
 */
public class SendMsgActionData {
    private String dstChannel;
    private Long dstChannelId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
