package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the branches (nodes) a condition node of a flow case can go on to.
 */
public class ListNextBranchesCommand {
    private Long flowCaseId;
    /**
     * Id of the condition node to branch from; flowCaseId places it within one case.
     */
    private Long conditionNodeId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
