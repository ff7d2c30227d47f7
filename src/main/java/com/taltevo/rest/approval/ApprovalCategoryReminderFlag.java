package com.taltevo.rest.approval;

public enum ApprovalCategoryReminderFlag {
    ACTIVE((byte) 0);

    private byte code;

    ApprovalCategoryReminderFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Only code 0 maps to ACTIVE. Null and every other byte return null.
     */
    public static ApprovalCategoryReminderFlag fromCode(Byte code) {
        if (code != null) {
            for (ApprovalCategoryReminderFlag c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
