/*
 * Maps the two byte codes 0 and 1 to NO and YES, and back again through fromCode.
 */
package com.taltevo.rest.asset;

public enum SyncContractRemarkEnum {
    NO((byte) 0), YES((byte) 1);

    private Byte code;

    SyncContractRemarkEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or for any code other than 0 and 1, e.g. 2.
     */
    public static SyncContractRemarkEnum fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SyncContractRemarkEnum item : SyncContractRemarkEnum.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
