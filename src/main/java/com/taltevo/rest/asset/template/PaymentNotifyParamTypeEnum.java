/*
 * Maps two parameter kinds to the byte codes 1 and 2, and back again through fromCode.
 */
package com.taltevo.rest.asset.template;

public enum PaymentNotifyParamTypeEnum {

    OBJS((byte)1), IDS((byte)2);

    private byte code;

    private PaymentNotifyParamTypeEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or one matching no constant; otherwise the Byte is unboxed and
     * compared, so fromCode((byte) 2) yields IDS.
     */
    public static PaymentNotifyParamTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (PaymentNotifyParamTypeEnum pnpte : PaymentNotifyParamTypeEnum.values()) {
                if (code == pnpte.getCode()) {
                    return pnpte;
                }
            }

        }
        return null;
    }
}
