/*
 * Lists activity limit types, 0 for no limit and 1 for a limit per person and goods kind, and
 * resolves a code back to its type.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityLimitType {
    NOLIMIT(0),             //不限制
    PERSONANDKINDGOOD(1);   //限制人员和商品种类

    private int code;

    private ActivityLimitType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * A null code returns null, as does any value other than 0 or 1, such as 2.
     */
    public static ActivityLimitType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ActivityLimitType activityLimitType : ActivityLimitType.values()) {
            if(activityLimitType.getCode() == code) {
                return activityLimitType;
            }
        }
        return null;
    }
}
