/*
 * Request object that names a source and a target flow node by id. Both ids are marked @NotNull,
 * so a Bean Validation pass rejects the command when either one is missing.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DoFlowNodeMirrorCommand {
    /**
     * The annotations only take effect where a validator is run, and the two ids are not compared
     * with each other, so equal values pass.
     */
    @NotNull
    private Long sourceFlowNodeId;
    @NotNull
    private Long targetFlowNodeId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getSourceFlowNodeId() {
        return sourceFlowNodeId;
    }

    public void setSourceFlowNodeId(Long sourceFlowNodeId) {
        this.sourceFlowNodeId = sourceFlowNodeId;
    }

    public Long getTargetFlowNodeId() {
        return targetFlowNodeId;
    }

    public void setTargetFlowNodeId(Long targetFlowNodeId) {
        this.targetFlowNodeId = targetFlowNodeId;
    }
}
