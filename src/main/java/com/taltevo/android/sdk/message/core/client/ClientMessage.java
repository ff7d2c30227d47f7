package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.MessageDTO;

/**
 * A message of a session as kept on the device: the message, its session, its local id and its
 * delivery state.
 */
public class ClientMessage {

    private long id;
    private String sessionIdentifier;
    private MessageDTO message;
    /**
     * Every message starts as RAW, meaning not yet delivered, until its status is changed.
     */
    private LocalMessageStatus status = LocalMessageStatus.RAW;
    private boolean remote;
    /**
     * createTime is in epoch milliseconds. sendSessionMessage sets it to the same value as the
     * message's own create time.
     */
    private long createTime;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getSessionIdentifier() { return sessionIdentifier; }
    public void setSessionIdentifier(String sessionIdentifier) { this.sessionIdentifier = sessionIdentifier; }
    public MessageDTO getMessage() { return message; }
    public void setMessage(MessageDTO message) { this.message = message; }
    public LocalMessageStatus getStatus() { return status; }
    public void setStatus(LocalMessageStatus status) { this.status = status; }
    public boolean isRemote() { return remote; }
    public void setRemote(boolean remote) { this.remote = remote; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
