package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Log query filters: owner, time range, door, keyword, event type, auth type and page anchor.
 * Every field is boxed, so null leaves that filter unset in the command.
 */
public class AclinkQueryLogCommand {
    private Long ownerId;
    private Byte ownerType;
    /**
     * Nothing here checks that startTime is at most endTime, or that both are set together.
     */
    private Long startTime;
    private Long endTime;
    private Long doorId;
    private String keyword;
    /**
     * Raw Byte code; AclinkLogEventType.getCode gives one, for example 4 for FACE_OPEN.
     */
    private Byte eventType;
    private Byte authType;
    private Long pageAnchor;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Byte getEventType() {
        return eventType;
    }

    public void setEventType(Byte eventType) {
        this.eventType = eventType;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
