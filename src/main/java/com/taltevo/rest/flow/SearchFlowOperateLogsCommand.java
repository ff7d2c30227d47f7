package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Paged search over flow operate logs, anchored like SearchFlowCaseCommand; every field is boxed,
 * so omitted filters arrive as null.
 */
public class SearchFlowOperateLogsCommand {
    private Long userId;
    /**
     * Takes the nextPageAnchor from the previous SearchFlowOperateLogResponse.
     */
    private Long pageAnchor;
    private Integer pageSize;
    /**
     * Unlike SearchFlowCaseCommand, there is no namespace, status or owner filter here.
     */
    private String keyword;
    private String serviceType;
    private Long organizationId;
    private Long moduleId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
