package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Mutable bean with only boxed fields, so any of them may be null. The class does no validation,
 * and toString serializes the whole object through StringHelper.toJsonString.
 */
public class FlowButtonDTO {
    private String flowStepType;
    private String param;
    private String buttonName;
    private Long id;
    private Long flowNodeId;
    /**
     * The need and flag fields are Byte rather than boolean. An unset value stays null, which is
     * distinct from a 0 code, so check for null before unboxing.
     */
    private Byte needProcessor;
    private Byte needSubject;
    private Byte needSelectBranch;
    /**
     * Stored independently of flowNodeId. Nothing here ties the two ids together.
     */
    private Long conditionNodeId;
    private Byte subjectRequiredFlag;
    /**
     * Raw Byte code. None of the enums in this package is wired to it.
     */
    private Byte gotoNodeType;
    private String gotoNodeName;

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

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public void setNeedProcessor(Byte needProcessor) {
        this.needProcessor = needProcessor;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject;
    }

    public Byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    public void setNeedSelectBranch(Byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }

    public Byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag;
    }

    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    public void setGotoNodeType(Byte gotoNodeType) {
        this.gotoNodeType = gotoNodeType;
    }

    public String getGotoNodeName() {
        return gotoNodeName;
    }

    public void setGotoNodeName(String gotoNodeName) {
        this.gotoNodeName = gotoNodeName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
