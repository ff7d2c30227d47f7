package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for one subject (the text and images a processor attached to a step) of a flow case.
 */
public class GetFlowSubjectByIdCommand {
    /**
     * Id of the subject itself, not of the flow case; no case id is sent.
     */
    private Long subjectId;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
