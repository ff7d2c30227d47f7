/*
 * Maps the three group join policies to int codes 0 to 2 and back.
 */
package com.taltevo.rest.group;

/**
 * 
 * <ul>
 * <li>FREE: 公开加入：任何人都可以加入</li>
 * <li>NEED_APPROVE: 申请加入：需要同意才可以加入</li>
 * <li>INVITE_ONLY: 邀请加入：只有被邀请才能才可以加入</li>
 * </ul>
 *
 */
public enum GroupJoinPolicy {
    FREE(0), NEED_APPROVE(1), INVITE_ONLY(2);

    private int code;

    private GroupJoinPolicy(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Takes a boxed Integer so that a missing code returns null before the switch unboxes it.
     * Codes outside 0 to 2, such as 3, also return null.
     */
    public static GroupJoinPolicy fromCode(Integer code) {
        if(code == null) {
            return null;
        }

        switch(code) {
        case 0:
            return FREE;
        case 1:
            return NEED_APPROVE;
        case 2:
            return INVITE_ONLY;
        default:
            return null;
        }
    }
}
