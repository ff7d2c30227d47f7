/*
 * Names the two places a flow case can be listed from, each with a lowercase string code.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum FlowCaseLocationType {

    PERSONAL_CENTER("personal_center"), TASK_MANAGEMENT("task_management");

    private String code;

    FlowCaseLocationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants with StringUtils.equals, which is case-sensitive and accepts null, so a
     * null code or "Personal_Center" returns null.
     */
    public static FlowCaseLocationType fromCode(String code) {
        for (FlowCaseLocationType type : FlowCaseLocationType.values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * This replaces the enum's default toString, which returns the constant name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
