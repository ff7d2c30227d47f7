/*
 * Lists the groups of people an activity can apply to, each with an int code from 0 to 3, and
 * resolves a code to its group.
 */
package com.taltevo.rest.promotion.activity;

public enum ActivityApplyPerson {

    ALL(0),     //全部
    AUTHENTICATED(1),
    REGIST(2),
    UNREGIST(3);

    private int code;

    private ActivityApplyPerson(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * The Integer is unboxed for each comparison; a null code or an unknown one such as 5 yields
     * null, while 0 yields ALL.
     */
    public static ActivityApplyPerson fromCode(Integer code) {
        if(null != code) {
            for (ActivityApplyPerson activityApplyPerson : ActivityApplyPerson.values()) {
                if(activityApplyPerson.getCode() == code) {
                    return activityApplyPerson;
                }
            }
        }
        return null;
    }


}
