/*
 * String-coded source of a trustee relation, with the single value MEMBER_DETAIL and a lookup from
 * its string.
 */
package com.taltevo.rest.remind.constants;

public enum RemindTrusteeSourceType {
    MEMBER_DETAIL("MEMBER_DETAIL");

    private String code;

    RemindTrusteeSourceType(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null returns null; the match is exact and case-sensitive, so "member_detail" gives null.
     */
    public static RemindTrusteeSourceType fromCode(String code) {
        if (code == null) {
            return null;
        }

        for (RemindTrusteeSourceType status : RemindTrusteeSourceType.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }

        return null;
    }
}
