package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks which processor selections the next step of a button offers.
 */
public class ListButtonProcessorSelectionsCommand {
    private Long buttonId;
    private Long flowCaseId;
    /**
     * FlowUserType code string such as "applier" or "processor"; FlowUserType.fromCode returns
     * null for any other value, including one in different case.
     */
    private String flowUserType;

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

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
