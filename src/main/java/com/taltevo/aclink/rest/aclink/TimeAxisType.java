/*
 * Time-axis step, per hour or per day, each with a byte code and a date pattern, "HH:mm" or "dd".
 */
package com.taltevo.aclink.rest.aclink;

public enum TimeAxisType {
    PER_HOUR((byte)0, "HH:mm"), PER_DAY((byte)1, "dd");
    
    private Byte code;
    private String dateFormat;
    /**
     * The code is stored as a Byte but returned unboxed as a byte.
     */
    public byte getCode() {
        return code;
    }
    public String getDateFormat(){
        return dateFormat;
    }
    private TimeAxisType(byte code, String dateFormat) {
        this.code = code;
        this.dateFormat = dateFormat;
    }
    /**
     * Compares with equals on the stored Byte, so a null or unknown value returns null.
     */
    public static TimeAxisType fromCode(Byte value) {
        for (TimeAxisType e : TimeAxisType.values()) {
            if (e.code.equals(value)) {
                return e;
            }
        }
        return null;
    }
    
}
