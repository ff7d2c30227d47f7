/*
 * Inspection result values coded 1, 2 and 3, each paired with a fixed display string returned by
 * getDesc. No constant uses code 0.
 */
package com.taltevo.rest.device_management.op;

public enum InspectionTaskResultEnum {
    NORMAL((byte)1, "正常"), ABNORMAL((byte)2, "异常"), HYPHEN((byte)3, "-");
    
    private Byte code;
    private String desc;
    
    private InspectionTaskResultEnum(Byte code, String desc) {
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
     * Because the codes start at 1, a zero or a null returns null. A caller passing a default byte
     * of 0 gets no match.
     */
    public static InspectionTaskResultEnum fromCode(Byte code) {
        if (code != null) {
            for (InspectionTaskResultEnum item : InspectionTaskResultEnum.values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }
}
