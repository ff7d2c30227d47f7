package com.taltevo.rest.flow;

public enum FlowNodeRejectType {
    PROCESSOR_CHOOSE((byte) 0);

    private byte code;

    FlowNodeRejectType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static FlowNodeRejectType fromCode(Byte code) {
        if (code != null) {
            for (FlowNodeRejectType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
