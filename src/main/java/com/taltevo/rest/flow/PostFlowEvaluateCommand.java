package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * The user's evaluation of a flow case: a star rating from 1 to 5 and an optional comment, given
 * at the step the case had reached.
 */
public class PostFlowEvaluateCommand {
    private Long flowCaseId;
    /**
     * Step count at which the evaluation is given; a Long, so null means not supplied.
     */
    private Long stepCount;
    /**
     * Star rating in the 1 to 5 range described above; a Byte holds it, and null means no rating
     * sent.
     */
    private Byte star;
    private String content;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Byte getStar() {
        return star;
    }

    public void setStar(Byte star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
