package com.taltevo.aclink.rest.aclink;

/**
 * Door-access privileges of a community manager, by the code the privilege check sends.
 */
public enum CommunityDoorAccessPrivilegeType {
    AUTH("auth"),
    MOBILE("mobile");

    private String code;

    CommunityDoorAccessPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case-sensitive, so "Auth" gives null. A null code returns null
     * without throwing, because equals runs on the constant's code.
     */
    public static CommunityDoorAccessPrivilegeType fromCode(String code) {
        for (CommunityDoorAccessPrivilegeType t : CommunityDoorAccessPrivilegeType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
