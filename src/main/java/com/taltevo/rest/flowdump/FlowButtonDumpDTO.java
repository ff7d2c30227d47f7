/*
 * Carries one flow button's settings as a plain mutable bean, together with a nested list of
 * action dumps. Callers fill it through the setters and read it back through the getters. None of
 * the setters checks or defaults a value, so every field stays null until its setter runs.
 * toString hands the whole object to StringHelper.toJsonString instead of building text by hand.
 */
package com.taltevo.rest.flowdump;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowButtonDumpDTO {

    private Long id;
    private String buttonName;
    private String description;
    private String flowStepType;
    private String flowUserType;
    private Integer gotoLevel;
    /**
     * Flag-like fields such as this one use the Byte wrapper rather than byte, so an unset value
     * stays null and differs from 0. Code that unboxes them must check for null first, or it
     * throws a NullPointerException.
     */
    private Byte needSubject;
    private Byte needProcessor;
    /**
     * Integer wrapper, like gotoLevel and defaultOrder, so a count that was never set reads back
     * as null, not 0.
     */
    private Integer remindCount;
    private Byte status;
    private Byte subjectRequiredFlag;
    private String param;
    private Integer defaultOrder;
    private String evaluateStep;
    private Byte gotoNodeType;
    private Byte formRouteType;
    private Byte messageEnabled;

    /**
     * Null until setActions is called, and an empty list is a separate state from null, so
     * consumers should check for both.
     */
    private List<FlowActionDumpDTO> actions;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(String flowStepType) {
        this.flowStepType = flowStepType;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public Integer getGotoLevel() {
        return gotoLevel;
    }

    public void setGotoLevel(Integer gotoLevel) {
        this.gotoLevel = gotoLevel;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject;
    }

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public void setNeedProcessor(Byte needProcessor) {
        this.needProcessor = needProcessor;
    }

    public Integer getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(Integer remindCount) {
        this.remindCount = remindCount;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public String getEvaluateStep() {
        return evaluateStep;
    }

    public void setEvaluateStep(String evaluateStep) {
        this.evaluateStep = evaluateStep;
    }

    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    public void setGotoNodeType(Byte gotoNodeType) {
        this.gotoNodeType = gotoNodeType;
    }

    public Byte getFormRouteType() {
        return formRouteType;
    }

    public void setFormRouteType(Byte formRouteType) {
        this.formRouteType = formRouteType;
    }

    public Byte getMessageEnabled() {
        return messageEnabled;
    }

    public void setMessageEnabled(Byte messageEnabled) {
        this.messageEnabled = messageEnabled;
    }

    public List<FlowActionDumpDTO> getActions() {
        return actions;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy, so later changes to that list show
     * through this object.
     */
    public void setActions(List<FlowActionDumpDTO> actions) {
        this.actions = actions;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this object, so the text logged for a button
        // comes from that helper.
        return StringHelper.toJsonString(this);
    }
}
