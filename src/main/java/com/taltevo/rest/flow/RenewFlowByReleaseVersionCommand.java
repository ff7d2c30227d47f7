/*
 * Command that names a source flow and a target flow by id for a renewal by release version; both
 * ids carry NotNull for Bean Validation.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RenewFlowByReleaseVersionCommand {

    /**
     * 来源的FlowId
     */
    @NotNull
    private Long sourceFlowId;


    /**
     * 目标的FlowId
     */
    @NotNull
    private Long targetFlowId;

    /**
     * Renders both ids as JSON via StringHelper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Returns null if unset; the NotNull rule is only enforced when a validator runs on this
     * command.
     */
    public Long getSourceFlowId() {
        return sourceFlowId;
    }

    public void setSourceFlowId(Long sourceFlowId) {
        this.sourceFlowId = sourceFlowId;
    }

    public Long getTargetFlowId() {
        return targetFlowId;
    }

    public void setTargetFlowId(Long targetFlowId) {
        this.targetFlowId = targetFlowId;
    }
}
