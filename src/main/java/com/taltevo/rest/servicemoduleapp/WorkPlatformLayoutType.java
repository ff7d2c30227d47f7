/*
 * Enumerates four work platform layout types, each with a Byte code, a Chinese display label and a
 * module id. Lookups by code, label or module id each return NAVIGATOR for null, blank or
 * unmatched input, so callers always get a constant. toString is overridden to give JSON, so the
 * constant name is only available through name().
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum WorkPlatformLayoutType {
    BULLETIN((byte)0, "公告", 57000L),
    NAVIGATOR((byte)1, "容器", 1L),
    MEETING((byte)2, "今日会议安排", 53000L),
    COLLEAGUE((byte)3, "同事圈", 274000L);

    private Byte code;
    private String name;
    private Long moduleId;

    WorkPlatformLayoutType(Byte code, String name, Long moduleId) {
        this.code = code;
        this.name = name;
        this.moduleId = moduleId;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns the label field, not the constant name from name().
     */
    public String getName() {
        return name;
    }

    public Long getModuleId() {
        return moduleId;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public static WorkPlatformLayoutType fromCode(Byte status) {
        if (status != null) {
            for (WorkPlatformLayoutType as: WorkPlatformLayoutType.values()) {
                // Compares unboxed byte values rather than Byte references; fromCode((byte)2)
                // returns MEETING and fromCode((byte)7) falls through to NAVIGATOR.
                if (status.byteValue() == as.getCode().byteValue()) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Exact, case-sensitive match on the label; a blank, null or unknown name yields NAVIGATOR,
     * indistinguishable from a real NAVIGATOR match.
     */
    public static WorkPlatformLayoutType fromName(String name) {
        if (!StringUtils.isBlank(name)) {
            for (WorkPlatformLayoutType as: WorkPlatformLayoutType.values()) {
                if (name.equals(as.getName())) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Long.equals compares values, so an id of 274000 returns COLLEAGUE and an id of 1 returns
     * NAVIGATOR by match, same as a null or unknown id.
     */
    public static WorkPlatformLayoutType fromModuleId(Long moduleId) {
        if (moduleId != null) {
            for (WorkPlatformLayoutType as: WorkPlatformLayoutType.values()) {
                if (moduleId.equals(as.getModuleId())) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }
}
