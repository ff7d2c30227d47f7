/*
 * Flags with a Byte code, 0 or 1, whether a bill can be paid from the balance; fromCode matches by
 * Byte.equals and returns null for null or any other code.
 */
package com.taltevo.rest.asset.bill;

public enum BillCanOpvBalanceOayType {
    CAN_NOT_BALANCE_PAY((byte)0),
    CAN_BALANCE_PAY((byte)1);
    private Byte code;
    BillCanOpvBalanceOayType(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static BillCanOpvBalanceOayType fromCode(Byte code) {
        for (BillCanOpvBalanceOayType billCanOpvBalanceOayType : BillCanOpvBalanceOayType.values()) {
            if(billCanOpvBalanceOayType.getCode().equals(code)){
                return billCanOpvBalanceOayType;
            }
        }
        return null;
    }
}
