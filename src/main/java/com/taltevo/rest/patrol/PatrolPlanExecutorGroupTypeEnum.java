/*
 * Names the three roles a plan group can take, executor, assigner and reviewer, each tied to a
 * one-byte code from 1 to 3, and maps a nullable code back to its constant.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public enum PatrolPlanExecutorGroupTypeEnum {
    
    EXECUTOR((byte)1),ASSIGNER((byte)2),REVIEWER((byte)3);
    
    private byte code;
    
    private PatrolPlanExecutorGroupTypeEnum(byte code) {
        this.code = code;
    }
    
    public void setCode(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }
    
    /**
     * The Byte argument is unboxed for the == test, so values compare numerically. A null input or
     * an unknown code such as 4 returns null.
     */
    public static PatrolPlanExecutorGroupTypeEnum fromCode(Byte code){
        if(code != null){
            for(PatrolPlanExecutorGroupTypeEnum gte : PatrolPlanExecutorGroupTypeEnum.values()){
                if(gte.getCode() == code){
                    return gte;
                }
            }
        }
        return null;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
