package com.taltevo.android.oa.approval.event;

/**
 * Posted on the EventBus when a flow case changed (resubmitted, approved, ...), so the screens
 * showing it reload it.
 */
public class RefreshFlowCaseEvent {
    /**
     * May be null. The constructor stores it as given.
     */
    private final Long flowCaseId;

    public RefreshFlowCaseEvent(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }
}
