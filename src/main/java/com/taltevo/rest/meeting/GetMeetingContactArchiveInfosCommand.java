/*
 * Bundles the identifiers for a contact archive lookup: the app, current user and organization
 * ids, plus a list of other detail ids. All fields are nullable wrappers with plain getters and
 * setters, and this class validates none of them.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetMeetingContactArchiveInfosCommand {
    private Long appId;
    private Long currentUserId;
    private Long organizationId;
    private List<Long> otherDetailIds;

    public List<Long> getOtherDetailIds() {
        return otherDetailIds;
    }

    public void setOtherDetailIds(List<Long> otherDetailIds) {
        this.otherDetailIds = otherDetailIds;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text form follows that helper's JSON
     * serialization of this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
