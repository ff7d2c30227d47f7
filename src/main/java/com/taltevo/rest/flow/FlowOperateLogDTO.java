package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * One operation log row. It carries flowCaseTitle and flowCaseContent as plain Strings beside
 * flowCaseId and moduleId.
 */
public class FlowOperateLogDTO {
    /**
     * These are standalone String copies, so later changes to the flow case do not update an
     * existing row.
     */
    private String flowCaseTitle;
    private Timestamp createTime;
    private String logContent;
    private String flowCaseContent;
    /**
     * Same name and type as routeUri in FlowCaseDTO, so the value can be copied across directly.
     */
    private String routeUri;
    private Long flowCaseId;
    private Long moduleId;

    public String getFlowCaseTitle() {
        return flowCaseTitle;
    }

    public void setFlowCaseTitle(String flowCaseTitle) {
        this.flowCaseTitle = flowCaseTitle;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getFlowCaseContent() {
        return flowCaseContent;
    }

    public void setFlowCaseContent(String flowCaseContent) {
        this.flowCaseContent = flowCaseContent;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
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
