package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Same inviterId field as FamilyDetailActionData, here paired with groupId.
 */
public class GroupDetailActionData {
    private Long inviterId;
    private Long groupId;
    /**
     * A raw Byte code, not a Boolean. This class does not define its values.
     */
    private Byte privateFlag;
    private String scanJoinUrl;

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getScanJoinUrl() {
        return scanJoinUrl;
    }

    public void setScanJoinUrl(String scanJoinUrl) {
        this.scanJoinUrl = scanJoinUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
