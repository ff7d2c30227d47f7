package com.taltevo.rest.neworganization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request fields for the member tree fetch. All are boxed and unchecked, so unset ones are null.
 */
public class FetchOrganizationMemberTreeCommand {
    private Long topOrganizationId;
    private Long appId;
    private Byte fetchMemberFlag;
    /**
     * Entries can be resolved with OrganizationMemberTreeDataType.fromCode, which returns null for
     * unknown strings.
     */
    @ItemType(String.class)
    private List<String> dataTypes;

    public Long getTopOrganizationId() {
        return topOrganizationId;
    }

    public void setTopOrganizationId(Long topOrganizationId) {
        this.topOrganizationId = topOrganizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Byte getFetchMemberFlag() {
        return fetchMemberFlag;
    }

    public void setFetchMemberFlag(Byte fetchMemberFlag) {
        this.fetchMemberFlag = fetchMemberFlag;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<String> getDataTypes() {
        return dataTypes;
    }

    public void setDataTypes(List<String> dataTypes) {
        this.dataTypes = dataTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
