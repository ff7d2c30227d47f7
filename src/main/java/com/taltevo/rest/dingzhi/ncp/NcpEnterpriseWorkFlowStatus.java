/*
 * Defines three workflow states with the byte codes 2, 3 and 4 and a description each, and
 * resolves a code back to its state.
 */
package com.taltevo.rest.dingzhi.ncp;

public enum NcpEnterpriseWorkFlowStatus {
    PROCESSING((byte)2,"审核中"),INVALID((byte)3,"未通过"),RESIDED_IN((byte)4,"已通过");

    public String getDescription() {
        return description;
    }

    private String description;
    private byte code;

    NcpEnterpriseWorkFlowStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() for an equal code. fromType((byte)4) returns RESIDED_IN, while 0, 1 or any
     * unlisted code returns null; passing a null Byte throws NullPointerException on unboxing.
     */
    public static NcpEnterpriseWorkFlowStatus fromType(byte type) {
        for (NcpEnterpriseWorkFlowStatus ncpEnterpriseWorkFlowStatus : values()) {
            if (ncpEnterpriseWorkFlowStatus.getCode() == type) {
                return ncpEnterpriseWorkFlowStatus;
            }
        }
        return null;
    }
}
