package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One access log entry. Every field is boxed and may be null. The namespace id is an Integer while
 * the other ids are Long, so convert with care when copying between them. This class does not fix
 * the unit of logTime.
 */
public class AclinkLogItem {
    private Byte eventType;
    private Long logTime;
    private Long doorId;
    private Integer namespaceId;
    private String remark;
    private Long authId;
    private Long userId;
    private Long keyId;

    public Byte getEventType() {
        return eventType;
    }

    public void setEventType(Byte eventType) {
        this.eventType = eventType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
