package com.taltevo.rest.approval;

public enum ApprovalCategoryTimeUnit {
    DAY("day"), HOUR("hour");

    private String code;

    ApprovalCategoryTimeUnit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ApprovalCategoryTimeUnit fromCode(String code) {
        if (code != null) {
            for (ApprovalCategoryTimeUnit c : values()) {
                // The match is exact and case-sensitive, so "Day" or "DAY" yields null, as does a
                // null code.
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}
