/*
 * Maps print order statuses to the byte codes 1 to 3 and resolves a code back to its status.
 */
package com.taltevo.rest.print;

public enum PrintOrderStatusType {
    UNPAID((byte)1),
    PAID((byte)2),
    WAIT_FOR_ENTERPRISE_PAY((byte)3);

    private Byte code;
    private PrintOrderStatusType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null both for a null code and for a code with no constant, such as 0 or 4.
     */
    public static PrintOrderStatusType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PrintOrderStatusType type : PrintOrderStatusType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
