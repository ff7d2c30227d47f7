/*
 * Lists operating states of an activity extension, each with an int code from 0 to 2, and resolves
 * a code back to its state.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityExtensionOperateStatus {
    INVALID(0),
    START(1),
    CLOSE(2);

    private int code;

    private ActivityExtensionOperateStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Unboxes the code for each comparison. A null code, or an unknown one such as 3, returns
     * null; 0 returns INVALID.
     */
    public static ActivityExtensionOperateStatus fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ActivityExtensionOperateStatus statusType : ActivityExtensionOperateStatus.values()) {
            if(statusType.getCode() == code) {
                return statusType;
            }
        }
        return null;
    }
}
