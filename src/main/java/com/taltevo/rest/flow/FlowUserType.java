package com.taltevo.rest.flow;

public enum FlowUserType {
    APPLIER("applier"), NO_USER("no_user"), PROCESSOR("processor"), SUPERVISOR("supervisor");

    private String code;

    FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive match against the lower-case codes; null or an unknown code yields null
     * rather than an exception.
     */
    public static FlowUserType fromCode(String code) {
        if (code != null) {
            for (FlowUserType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
