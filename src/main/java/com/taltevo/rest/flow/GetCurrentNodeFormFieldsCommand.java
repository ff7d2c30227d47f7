package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Request naming the flow case whose current node's form fields are wanted.
 */
public class GetCurrentNodeFormFieldsCommand {
    private Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
