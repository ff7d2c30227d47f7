package com.taltevo.rest.general_approval;

/**
 * Each code is the constant name in lower case. A new constant's code must differ from the rest,
 * since fromCode returns the first match.
 */
public enum GeneralFormFieldType {
    ABNORMAL_PUNCH("abnormal_punch"),
    ASK_FOR_LEAVE("ask_for_leave"),
    BUSINESS_TRIP("business_trip"),
    CANCEL_FOR_LEAVE("cancel_for_leave"),
    DISMISS_APPLICATION("dismiss_application"),
    EMPLOY_APPLICATION("employ_application"),
    EXCHANGE("exchange"),
    GO_OUT("go_out"),
    OVERTIME("overtime"),
    SUBFORM("subform");

    private String code;

    GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match. Unknown or null codes return null.
     */
    public static GeneralFormFieldType fromCode(String code) {
        if (code != null) {
            for (GeneralFormFieldType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
