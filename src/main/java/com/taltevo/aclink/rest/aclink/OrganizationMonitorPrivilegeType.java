/*
 * Has the same shape as the door-access privilege enum but covers monitoring privileges: each
 * constant has a code, a numeric id and a description.
 */
package com.taltevo.aclink.rest.aclink;

import org.apache.commons.lang.StringUtils;

public enum OrganizationMonitorPrivilegeType {
    MONITOR("monitor", 282100991001L, "视频监控权限"), 
    EXCEPTION("exception", 282100992001L, "异常提醒权限"), 
    MOBILE("mobile", 282100993001L, "移动端管理权限");

    private String code;
    private Long id;
    private String describe;

    OrganizationMonitorPrivilegeType(String code, Long id, String describe) {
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
     * Searches only this enum, so "mobile" resolves to the MOBILE constant here and not to the
     * door-access one; null, empty or unknown codes give null.
     */
    public static OrganizationMonitorPrivilegeType fromCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        for (OrganizationMonitorPrivilegeType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
