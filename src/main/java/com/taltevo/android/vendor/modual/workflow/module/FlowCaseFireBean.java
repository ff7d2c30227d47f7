package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowStepType;
import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * What the fire button screen needs to know about the pressed button and its case: which step it
 * fires, whether a processor, a text or a branch must be given, and where a reject goes. Numeric
 * flags and ids read 0 when unset, except gotoNodeType, which stays null.
 */
public class FlowCaseFireBean implements Serializable {
    /**
     * Fixed explicitly so the serialized form keeps the same version number when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields are boxed so that "unset" is null. The getters below turn null into 0 for ids and
     * flags.
     */
    private Long flowCaseId;
    private Long organizationId;
    private Long buttonId;
    private Long stepCount;
    /**
     * Enums serialize by name, so this field travels with the bean in a Bundle.
     */
    private FlowStepType flowStepType;
    private Byte needProcessor;
    private Byte needSubject;
    private String flowUserType;
    private Byte needSelectBranch;
    private Long conditionNodeId;
    private Byte subjectRequiredFlag;
    private Byte gotoNodeType;
    private String gotoNodeName;
    private Long flowMainId;
    private String flowVersion;
    private Long currentNodeId;
    private Long moduleId;
    private Byte moduleType;

    /**
     * A request built from an unset bean sends 0 here, not an empty id.
     */
    public long getFlowCaseId() {
        return flowCaseId == null ? 0L : flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public long getOrganizationId() {
        return organizationId == null ? 0L : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public long getButtonId() {
        return buttonId == null ? 0L : buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public long getStepCount() {
        return stepCount == null ? 0L : stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public FlowStepType getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        this.flowStepType = flowStepType;
    }

    /**
     * Unset and 0 look the same to callers of the byte flag getters.
     */
    public byte getNeedProcessor() {
        return needProcessor == null ? (byte) 0 : needProcessor;
    }

    public void setNeedProcessor(Byte needProcessor) {
        this.needProcessor = needProcessor;
    }

    public byte getNeedSubject() {
        return needSubject == null ? (byte) 0 : needSubject;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject;
    }

    /**
     * Returned as stored; null when unset.
     */
    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public byte getNeedSelectBranch() {
        return needSelectBranch == null ? (byte) 0 : needSelectBranch;
    }

    public void setNeedSelectBranch(Byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch;
    }

    public long getConditionNodeId() {
        return conditionNodeId == null ? 0L : conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }

    public byte getSubjectRequiredFlag() {
        return subjectRequiredFlag == null ? (byte) 0 : subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag;
    }

    /**
     * Kept as Byte so that null ("no target type") stays apart from a type code of 0.
     */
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

    public long getFlowMainId() {
        return flowMainId == null ? 0L : flowMainId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId;
    }

    /**
     * Returned as stored. A request built from the bean may carry a null version.
     */
    public String getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(String flowVersion) {
        this.flowVersion = flowVersion;
    }

    public long getCurrentNodeId() {
        return currentNodeId == null ? 0L : currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public long getModuleId() {
        return moduleId == null ? 0L : moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public byte getModuleType() {
        return moduleType == null ? (byte) 0 : moduleType;
    }

    public void setModuleType(Byte moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
