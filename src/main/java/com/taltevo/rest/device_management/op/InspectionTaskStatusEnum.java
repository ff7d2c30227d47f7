/*
 * Inspection task lifecycle states coded 0 through 5, each with a fixed display string. Code 0 is
 * the invalid state; codes 1 to 5 run from unassigned through pending, running and unfinished to
 * finished.
 */
package com.taltevo.rest.device_management.op;

public enum InspectionTaskStatusEnum {
    INVALID((byte)0, "无效"), UNASSIGNED((byte)1, "未派单"), PENDING((byte)2, "待执行"), RUNNING((byte)3, "巡检中"), 
    UNFINISHED((byte)4, "未完成"), FINISHED((byte)5, "已完成");
    
    private Byte code;
    private String desc;
    
    private InspectionTaskStatusEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    
    public Byte getCode() {
        return code;
    }
    
    public String getDesc() {
        return desc;
    }
    
    /**
     * Returns the state whose code equals the argument, or null for a null argument or a code
     * above 5.
     */
    public static InspectionTaskStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (InspectionTaskStatusEnum item : InspectionTaskStatusEnum.values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }
}
