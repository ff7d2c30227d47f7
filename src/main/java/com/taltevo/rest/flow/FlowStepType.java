package com.taltevo.rest.flow;

public enum FlowStepType {
    ABSORT_STEP("absort_step"),
    APPROVE_STEP("approve_step"),
    COMMENT_STEP("comment_step"),
    NO_STEP("no_step"),
    REJECT_STEP("reject_step"),
    REMINDER_STEP("reminder_step"),
    SUPERVISE("supervise"),
    TRANSFER_STEP("transfer_step");

    private String code;

    FlowStepType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the lower-case code; null or an unknown code returns null, so
     * callers must check the result.
     */
    public static FlowStepType fromCode(String code) {
        if (code != null) {
            for (FlowStepType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
