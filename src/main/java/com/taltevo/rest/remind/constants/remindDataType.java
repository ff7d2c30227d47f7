/*
 * Tags a reminder record as non-repeating, repeating, or the copy made when a repeating reminder
 * becomes non-repeating, each stored as a byte code.
 */
package com.taltevo.rest.remind.constants;

public enum remindDataType {

    NORMAL_REMIND((byte)0), //非重复日程
    REPEATED_REMIND((byte)1) , //重复日程
    REPEATED_TO_NORMAL_REMIND((byte)2); //重复日程转为非重复日程时的拷贝数据


    private Byte code;
    private remindDataType(Byte code) { this.code = code; }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares unboxed byte values, so any Byte holding 2 matches REPEATED_TO_NORMAL_REMIND; a
     * null or unmatched code returns null.
     */
    public static remindDataType fromCode(Byte code) {
        if (code != null) {
            for (remindDataType type : remindDataType.values()) {
                if (type.code.byteValue() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
