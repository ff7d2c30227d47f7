/*
 * Maintenance task cycles coded 1 to 5 (monthly, quarterly, semiannual, yearly and custom), each
 * with a fixed display string.
 */
package com.taltevo.rest.device_management.op;

public enum MaintenanceTaskTypeEnum {
    MONTHLY((byte)1, "月度保养"), QUARTER((byte)2, "季度保养"), SEMIANNUAL((byte)3, "半年度保养"), YEAR((byte)4, "年度保养"), CUSTOM((byte)5, "自定义保养");
    
    private Byte code;
    private String desc;
    
    private MaintenanceTaskTypeEnum(Byte code, String desc) {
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
     * Returns null for null, for 0 and for any code above 5. Matching uses the stored byte, so
     * reordering the constants would not change the mapping.
     */
    public static MaintenanceTaskTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (MaintenanceTaskTypeEnum item : MaintenanceTaskTypeEnum.values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }
}
