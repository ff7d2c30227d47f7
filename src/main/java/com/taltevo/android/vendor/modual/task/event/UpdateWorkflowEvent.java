package com.taltevo.android.vendor.modual.task.event;

/**
 * Posted when a flow case changed through one of its buttons (approved, rejected, transferred ...),
 * so task lists showing it reload.
 */
public class UpdateWorkflowEvent {

    /**
     * Null when the event was built with the no-argument constructor.
     */
    private Long flowCaseId;

    public UpdateWorkflowEvent() {
    }

    public UpdateWorkflowEvent(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }
}
