package com.taltevo.rest.generaltask;

public enum GeneralTaskType {
    FLOW_CASE("flow_case"), CUSTOM("custom");

    private String code;

    GeneralTaskType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the lowercase code, not the constant name: "flow_case" gives FLOW_CASE, but
     * "FLOW_CASE" gives null.
     */
    public static GeneralTaskType fromCode(String code) {
        if (code != null) {
            for (GeneralTaskType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
