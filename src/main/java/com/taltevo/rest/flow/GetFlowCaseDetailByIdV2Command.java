package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for one flow case as seen by the given user role (FlowUserType code).
 */
public class GetFlowCaseDetailByIdV2Command {
    private Long flowCaseId;
    /**
     * Holds a FlowUserType code as a string, for example "processor"; FlowUserType.fromCode gives
     * null for anything unrecognised.
     */
    private String flowUserType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
