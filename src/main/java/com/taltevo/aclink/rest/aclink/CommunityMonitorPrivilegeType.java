package com.taltevo.aclink.rest.aclink;

/**
 * Monitoring privileges of a community manager, by the code the privilege check sends.
 */
public enum CommunityMonitorPrivilegeType {
    MONITOR("monitor"),
    EXCEPTION("exception");

    private String code;

    CommunityMonitorPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is case-sensitive, so "MONITOR" gives null. A null input returns null, since
     * equals(null) on the constant's code is false.
     */
    public static CommunityMonitorPrivilegeType fromCode(String code) {
        for (CommunityMonitorPrivilegeType t : CommunityMonitorPrivilegeType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
