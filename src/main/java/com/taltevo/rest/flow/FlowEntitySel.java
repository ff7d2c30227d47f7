package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Pairs an entity id with a raw Byte type code. FlowEntityType.fromCode maps 0 and 1 and returns
 * null otherwise.
 */
public class FlowEntitySel {
    private Long entityId;
    private Byte flowEntityType;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Byte getFlowEntityType() {
        return flowEntityType;
    }

    public void setFlowEntityType(Byte flowEntityType) {
        this.flowEntityType = flowEntityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
