/*
 * Maps the three alarm levels to byte codes and back. fromCode scans values() and returns the
 * constant whose code equals the argument, or null for a null or unknown code.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

/* 工单级别
 * 报警级别，0:事件；1:一般报警；2:严重报警*/
public enum DeviceAlarmLevel {
    EVENT((byte) 0), NORMAL_ALARM((byte) 1), CRITICAL_ALARM((byte) 2);
    
    private Byte code;
    
    DeviceAlarmLevel(Byte code){
        this.code = code;
    }
    
    public Byte getCode(){
        return code;
    }
    
    public static DeviceAlarmLevel fromCode(Byte code){
        if (code != null) {
            for (DeviceAlarmLevel value : DeviceAlarmLevel.values()) {
                // values()[value.ordinal()] is the same constant as value. Byte.equals compares
                // content, so fromCode((byte) 2) returns CRITICAL_ALARM even for a freshly boxed
                // Byte.
                if (code.equals(values()[value.ordinal()].getCode())) {
                    return values()[value.ordinal()];
                }
            }
        }
        return null;
    }
    
    /**
     * toString returns StringHelper's JSON for the constant rather than name(), so string
     * concatenation does not give the bare identifier.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
