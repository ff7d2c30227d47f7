/*
 * Lists deposit states with byte codes 0 to 3, from INACTIVE through SETTLED.
 */
package com.taltevo.rest.asset;

public enum DepositStatus {
    INACTIVE((byte)0),UNRECORDED((byte)1),RECORDED((byte)2),SETTLED((byte)3);

    private Byte code;

    DepositStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan with Byte.equals: fromCode((byte)0) gives INACTIVE, while null or any code
     * outside 0 to 3 gives null.
     */
    public static DepositStatus fromCode(Byte i) {
        for(DepositStatus ecr:values()) {
            if (ecr.getCode().equals(i)) {
                return ecr;
            }
        }
        return null;
    }
}
