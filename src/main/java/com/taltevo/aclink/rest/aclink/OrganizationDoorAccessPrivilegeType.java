/*
 * Maps the door-access privileges of an organization to a string code, a numeric privilege id and
 * a Chinese description. fromCode turns a code back into its constant.
 */
package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum OrganizationDoorAccessPrivilegeType {

    ALL("all", 4112041120L, "企业门禁全部权限"), 
    AUTH("auth", 4112041121L, "企业门禁授权权限"), 
    LOG("log", 4112041122L, "企业门禁日志权限"), 
    STAT("stat", 4112041123L, "企业门禁统计权限"), 
    MOBILE("mobile", 4112041124L, "企业门禁移动端管理权限"),
    MONITOR("monitor",41120279200L,"企业门禁监控权限");

    private String code;
    private Long id;
    private String describe;

    OrganizationDoorAccessPrivilegeType(String code, Long id, String describe) {
        this.code = code;
        this.id = id;
        this.describe = describe;
    }
    
    public String getDescribe() {
        return describe;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }
    
    /**
     * Returns null for null or empty input, as StringUtils.isEmpty checks, and for any code that
     * matches no constant. Matching is exact and case-sensitive, so "auth" gives AUTH but "Auth"
     * gives null.
     */
    public static OrganizationDoorAccessPrivilegeType fromCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        for (OrganizationDoorAccessPrivilegeType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
