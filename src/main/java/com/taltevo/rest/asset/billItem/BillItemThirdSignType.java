/*
 * Marks whether a bill item has been synced, SYNC as 1 and NOT_SYNC as 0; fromCode matches by
 * Byte.equals and returns null for null or unknown codes.
 */
package com.taltevo.rest.asset.billItem;

public enum  BillItemThirdSignType {
    NOT_SYNC((byte)0),SYNC((byte)1);
    private Byte code;
    BillItemThirdSignType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static BillItemThirdSignType fromCode(Byte code) {
        for (BillItemThirdSignType billItemThirdSignType : BillItemThirdSignType.values()) {
            if(billItemThirdSignType.getCode().equals(code)){
                return billItemThirdSignType;
            }
        }
        return null;
    }
}
