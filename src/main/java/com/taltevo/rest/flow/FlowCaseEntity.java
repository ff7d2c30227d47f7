package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * One key and value pair. entityType is a raw Byte that FlowCaseEntityType.fromCode can convert,
 * giving null for null or unlisted codes.
 */
public class FlowCaseEntity {
    private Byte entityType;
    private String key;
    private String value;

    public Byte getEntityType() {
        return entityType;
    }

    public void setEntityType(Byte entityType) {
        this.entityType = entityType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
