package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the flow nodes ahead of currentNodeId in a flow case. The flow is named by flowMainId
 * and flowVersion; the version is a String, so it compares as text.
 */
public class ListAheadFlowNodesCommand {
    private Long flowCaseId;
    private Long flowMainId;
    private String flowVersion;
    private Long currentNodeId;
    private Long moduleId;
    /**
     * Boxed Byte, so a module type the caller leaves out stays null.
     */
    private Byte moduleType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowMainId() {
        return flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    public String getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(String flowVersion) {
        this.flowVersion = flowVersion;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Byte getModuleType() {
        return moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
