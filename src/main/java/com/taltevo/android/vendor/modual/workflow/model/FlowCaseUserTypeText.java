/*
 * Maps each FlowUserType to the operation label shown for that role. fromType scans the constants
 * by identity and returns NO_USER, whose text is empty, for any type without a constant, including
 * null.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.flow.FlowUserType;

public enum FlowCaseUserTypeText {

    NO_USER(FlowUserType.NO_USER,""),
    APPLIER(FlowUserType.APPLIER,"发起人操作"),
    PROCESSOR(FlowUserType.PROCESSOR,"处理人操作"),
    SUPERVISOR(FlowUserType.SUPERVISOR,"督办人操作");
    FlowUserType type;
    String text;

    FlowCaseUserTypeText(FlowUserType type, String text) {
        this.type = type;
        this.text = text;
    }

    public FlowUserType getType() {
        return type;
    }

    public String getText() {
        return text;
    }
    /**
     * A linear scan over the four constants; the first match wins.
     */
    public static FlowCaseUserTypeText fromType(FlowUserType type){
        FlowCaseUserTypeText[] values = values();
        for (FlowCaseUserTypeText value : values) {
            if (value.getType() == type){
                return value;
            }
        }
        return NO_USER;
    }
}
