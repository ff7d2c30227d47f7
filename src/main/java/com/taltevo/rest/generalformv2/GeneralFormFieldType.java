package com.taltevo.rest.generalformv2;

public enum GeneralFormFieldType {
    ABNORMAL_PUNCH("abnormal_punch"),
    ASK_FOR_LEAVE("ask_for_leave"),
    BUSINESS_TRIP("business_trip"),
    CANCEL_FOR_LEAVE("cancel_for_leave"),
    CUSTOM("custom"),
    DISMISS_APPLICATION("dismiss_application"),
    DIVIDER("divider"),
    EMPLOY_APPLICATION("employ_application"),
    EXCHANGE("exchange"),
    GO_OUT("go_out"),
    OVERTIME("overtime");

    private String code;

    GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the code exactly and case-sensitively. Returns null for a null or unknown code, so
     * callers must handle null rather than expect an exception.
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
