package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One access-log line as returned to the app. Times, codes and names are boxed and may each be
 * null.
 */
public class AclinkLogDTO {
    private String userName;
    private Byte authType;
    /**
     * AclinkLogEventType.fromCode takes this Byte and returns null for null or an unknown code.
     */
    private Byte eventType;
    private Long logTime;
    private String doorName;
    private String organizationName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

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

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
