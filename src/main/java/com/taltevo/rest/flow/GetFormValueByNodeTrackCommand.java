package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Asks for the form values submitted with one step (event log entry) of a flow case.
 */
public class GetFormValueByNodeTrackCommand {
    private Long flowCaseId;
    /**
     * Both ids are sent; the event log id picks the step within the case given by flowCaseId.
     */
    private Long eventLogId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getEventLogId() {
        return eventLogId;
    }

    public void setEventLogId(Long eventLogId) {
        this.eventLogId = eventLogId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
