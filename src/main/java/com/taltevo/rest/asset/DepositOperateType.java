/*
 * Maps the four deposit operations to byte codes 1 through 4.
 */
package com.taltevo.rest.asset;

public enum DepositOperateType {
    REFUND((byte)1),SETTLE((byte)2),DEDUCT((byte)3),RECORD((byte)4);

    private Byte code;

    DepositOperateType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares boxed Bytes with equals, so fromCode((byte)2) returns SETTLE, while null or 5
     * returns null.
     */
    public static DepositOperateType fromCode(Byte i) {
        for(DepositOperateType dos:values()) {
            if (dos.getCode().equals(i)) {
                return dos;
            }
        }
        return null;
    }
}
