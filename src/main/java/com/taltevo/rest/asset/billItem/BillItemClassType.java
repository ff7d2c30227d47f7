/*
 * Classifies bill item records by Byte code: 1 is an ordinary charge detail, 2 a change to an
 * item's receivable amount and 3 a change to a whole bill's receivable amount, each with a Chinese
 * description.
 */
package com.taltevo.rest.asset.billItem;

public enum  BillItemClassType {
    NORMALBILLITEM((byte)1,"普通费用明细"),MODIFYAMOUNTRECEIVABLEOFBILLITEM((byte)2,"费用明细金额变更"),MODIFYAMOUNTRECEIVABLEOFBILL((byte)3,"账单金额变更");
    private Byte code;
    private String description;
    BillItemClassType(Byte code,String description){
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Codes start at 1, so fromCode((byte)0) or fromCode(null) returns null.
     */
    public static BillItemClassType fromCode(Byte code) {
        for (BillItemClassType billItemClassType : BillItemClassType.values()) {
            if(billItemClassType.getCode() .equals(code)){
                return billItemClassType;
            }
        }
        return null;
    }
}
