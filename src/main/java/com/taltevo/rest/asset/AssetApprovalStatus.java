/*
 * Approval states coded 1 to 3, each with a Chinese label. fromStatus scans values() for a
 * matching code and returns null for null or unknown input, and toString delegates to
 * StringHelper.toJsonString instead of the constant name.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetApprovalStatus {
    /**
     * 待审批
     * 审批中
     * 审批通过
     * * */
    PENDING_APPROVAL((byte)1, "待审批"), WAITING_FOR_APPROVAL((byte)2, "审批中"), APPROVE_QUALITIED((byte)3, "审批通过");

    private byte code;
    private String description;

    private AssetApprovalStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static AssetApprovalStatus fromStatus(Byte status) {
        if(status != null) {
            AssetApprovalStatus[] status_array = AssetApprovalStatus.values();
            for (AssetApprovalStatus b : status_array) {
                // getCode returns a boxed Byte, so == against the primitive unboxes it and
                // compares numbers, not references.
                if(b.getCode() == status.byteValue()) {
                    return b;
                }
            }
        }
        return null;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
