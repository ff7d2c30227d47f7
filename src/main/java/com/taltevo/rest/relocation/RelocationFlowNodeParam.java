package com.taltevo.rest.relocation;

public enum RelocationFlowNodeParam {
    APPROVED("APPROVED");

    private String code;

    RelocationFlowNodeParam(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for an unmatched one, where valueOf would throw. Matching
     * is exact and case-sensitive.
     */
    public static RelocationFlowNodeParam fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (RelocationFlowNodeParam value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
