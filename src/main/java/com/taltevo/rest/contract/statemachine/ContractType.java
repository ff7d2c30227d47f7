package com.taltevo.rest.contract.statemachine;

public enum ContractType {
    ;

    private byte code;

    ContractType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any code that matches no declared constant.
     */
    public static ContractType fromCode(Byte code) {
        if (code != null) {
            for (ContractType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}
