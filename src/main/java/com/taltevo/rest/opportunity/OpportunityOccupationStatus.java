/*
 * Lists three reservation states coded 1, 0 and -1 as Byte values with Chinese names, and resolves
 * a Byte code back to its state.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityOccupationStatus {

    OPPORTUNITY_RESERVATION((byte)1, "商机预定"),
    UN_RESERVATION((byte) 0, "未预定"),
    OTHER_RESERVATION((byte) -1, "其他模块预定");

    private Byte code;

    private String name;

    OpportunityOccupationStatus(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static OpportunityOccupationStatus fromCode(Byte code){
        if(code != null){
            for (OpportunityOccupationStatus type : OpportunityOccupationStatus.values()){
                // Byte.equals matches by value, so fromCode((byte) -1) yields OTHER_RESERVATION; a
                // null or unknown code yields null.
                if(type.code.equals(code)){
                    return type;
                }
            }
        }
        return null;
    }
}
