/*
 * Defines three opportunity list tabs coded 1, 2 and 3 as Byte values with Chinese names.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityTabType {

    MY_OPPORTUNITY((byte)1, "我的商机"),
    PUBLIC_OPPORTUNITY((byte) 2, "公共商机"),
    ALL_OPPORTUNITY((byte)3, "全部商机");

    private Byte code;

    private String name;

    OpportunityTabType(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static OpportunityTabType fromCode(Byte code){
        if(code != null){
            for (OpportunityTabType type : OpportunityTabType.values()){
                // Byte.equals compares by value, so fromCode((byte) 3) returns ALL_OPPORTUNITY;
                // null or any code outside 1 to 3 returns null.
                if(type.code.equals(code)){
                    return type;
                }
            }
        }
        return null;
    }
}
