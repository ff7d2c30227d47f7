package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Shares organizationId, searchText, taskType and locationType with ListGeneralTasksCommand, with
 * the same types.
 */
public class GetTabTaskFlagCommand {
    private Long organizationId;
    private String searchText;
    /**
     * A plain string. GeneralTaskType.fromCode accepts only "flow_case" or "custom" and returns
     * null for anything else.
     */
    private String taskType;
    private String locationType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
