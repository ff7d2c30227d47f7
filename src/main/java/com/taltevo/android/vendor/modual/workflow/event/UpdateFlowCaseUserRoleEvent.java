package com.taltevo.android.vendor.modual.workflow.event;

import com.taltevo.rest.flow.FlowUserType;

/**
 * Posted when the user picks the role (applier, processor, supervisor ...) in which a flow case is
 * to be shown; the case detail reloads as seen by that role.
 */
public class UpdateFlowCaseUserRoleEvent {

    private FlowUserType flowUserType;

    /**
     * flowUserType is the role to show the case as; it is passed on as given.
     */
    public UpdateFlowCaseUserRoleEvent(FlowUserType flowUserType) {
        this.flowUserType = flowUserType;
    }

    public FlowUserType getFlowUserType() {
        return flowUserType;
    }
}
