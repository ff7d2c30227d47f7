package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Identifies the flow by flowId and the module by moduleId and moduleType. All three are nullable
 * and are set independently.
 */
public class PostEnterpriseApprovalFormValuesResponse {
    private Long flowId;
    private Long moduleId;
    private String moduleType;

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
