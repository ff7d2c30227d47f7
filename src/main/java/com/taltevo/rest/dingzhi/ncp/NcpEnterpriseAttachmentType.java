/*
 * Lists two attachment kinds with the Byte codes 1 and 2 plus a description each, and resolves a
 * code back to its constant.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

public enum NcpEnterpriseAttachmentType {
    /**
     * 复工附件
     */
    WORK_DATA((byte)1, "附件"),
    PREVENTION_IMAGE((byte)2, "图片");

    private Byte code;
    private String description;

    NcpEnterpriseAttachmentType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Overrides the enum's toString, so concatenation or logging yields the helper's output
     * instead of the constant name; name() still returns WORK_DATA or PREVENTION_IMAGE.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Compares byte values rather than Byte references. A code of 2 returns PREVENTION_IMAGE; null
     * or an unknown code returns null.
     */
    public static NcpEnterpriseAttachmentType fromCode(Byte code) {
        if (code != null) {
            for (NcpEnterpriseAttachmentType ncptype: values()) {
                if (code.byteValue() == ncptype.code.byteValue()) {
                    return ncptype;
                }
            }
        }
        return null;
    }
}
