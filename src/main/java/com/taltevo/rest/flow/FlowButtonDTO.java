package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowButtonDTO {
    private String flowStepType;
    private String param;
    private String buttonName;
    private Long id;
    private Long flowNodeId;

    public String getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(String flowStepType) {
        this.flowStepType = flowStepType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
