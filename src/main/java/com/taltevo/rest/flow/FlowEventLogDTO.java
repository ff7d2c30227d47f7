package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * One logged event on a flow case. All fields are boxed and nullable, and toString serializes the
 * whole object.
 */
public class FlowEventLogDTO {
    private String logContent;
    private Timestamp createTime;
    /**
     * subjectId and subject are set independently. Nothing here keeps the id equal to the embedded
     * FlowSubjectDTO.
     */
    private Long subjectId;
    /**
     * isEvaluate and formRouteFlag are Byte codes, so null is distinct from 0.
     */
    private Byte isEvaluate;
    private Long flowCaseId;
    private String buttonFiredStep;
    private FlowSubjectDTO subject;
    private Byte formRouteFlag;
    private Long id;
    /**
     * Free-form String. Its format is not constrained by this class.
     */
    private String extra;

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Byte getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Byte isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getButtonFiredStep() {
        return buttonFiredStep;
    }

    public void setButtonFiredStep(String buttonFiredStep) {
        this.buttonFiredStep = buttonFiredStep;
    }

    public FlowSubjectDTO getSubject() {
        return subject;
    }

    public void setSubject(FlowSubjectDTO subject) {
        this.subject = subject;
    }

    public Byte getFormRouteFlag() {
        return formRouteFlag;
    }

    public void setFormRouteFlag(Byte formRouteFlag) {
        this.formRouteFlag = formRouteFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
