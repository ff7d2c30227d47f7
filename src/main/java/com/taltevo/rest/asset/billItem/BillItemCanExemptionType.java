/*
 * Encodes a bill item's exemption eligibility as ACTIVE (1) or INACTIVE (0); fromCode compares by
 * Byte.equals and returns null for null or any other byte, such as fromCode((byte)2).
 */
package com.taltevo.rest.asset.billItem;

public enum BillItemCanExemptionType {
    INACTIVE((byte)0),
    ACTIVE((byte)1);
    private Byte code;
    private BillItemCanExemptionType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static BillItemCanExemptionType fromCode(Byte code) {
        for (BillItemCanExemptionType billItemCanExemptionType : BillItemCanExemptionType.values()) {
            if(billItemCanExemptionType.getCode().equals(code)){
                return billItemCanExemptionType;
            }
        }
        return null;
    }
}
