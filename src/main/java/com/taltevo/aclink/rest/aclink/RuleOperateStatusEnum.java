/*
 * Tracks a delete, add or update operation on a rule as one of nine states, numbered so that code
 * % 3 gives the outcome: 0 success, 1 failure, 2 in progress. Each operation owns three
 * consecutive codes, which lets transferToFailed reach that operation's failed state by
 * arithmetic.
 */
package com.taltevo.aclink.rest.aclink;

public enum RuleOperateStatusEnum {
    DEL_SUCCESS((byte)0),DEL_FAIL((byte)1),DELING((byte)2),
    ADD_SUCCESS((byte)3),ADD_FAIL((byte)4),ADDING((byte)5),
    UP_SUCCESS((byte)6),UP_FAIL((byte)7),UPING((byte)8);

    private Byte code;

    private RuleOperateStatusEnum(Byte value) {
        this.code = value;
    }

    public static RuleOperateStatusEnum fromCode(Byte value) {
        for (RuleOperateStatusEnum e : RuleOperateStatusEnum.values()) {
            if (e.code.equals(value)) {
                return e;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * These three checks depend on the three-codes-per-operation layout, so adding a constant
     * outside that pattern breaks them.
     */
    public Boolean isSucceed(){
        return (code%3 == 0);
    }

    public Boolean isFailed(){
        return (code%3 == 1);
    }

    public Boolean isRunnig(){
        return (code%3 == 2);
    }

    /**
     * A success state moves up one code and an in-progress state moves down one, both landing on
     * the matching failure: ADD_SUCCESS 3 becomes 4 (ADD_FAIL) and UPING 8 becomes 7 (UP_FAIL). A
     * failed state returns itself.
     */
    public RuleOperateStatusEnum transferToFailed(){
        if(this.isSucceed()){
            return fromCode((byte)(getCode()+1));
        }

        if(this.isFailed()){
            return this;
        }

        if(this.isRunnig()){
            return fromCode((byte)(getCode()-1));
        }

        return this;
    }
}
