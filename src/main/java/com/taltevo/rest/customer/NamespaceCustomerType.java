/*
 * Maps namespace code strings to constants and looks a constant up by its exact code.
 */
package com.taltevo.rest.customer;

//客户建立完成后的回调模式
public enum NamespaceCustomerType {
    SHENZHOU("shenzhou"),
    EBEI("ebei"),
    CM("cm"),
    WUKONG("wukong"),
    TAIHONG("TaiHong");

    private String code;
    private NamespaceCustomerType(String code) {
            this.code = code;
    }

    public String getCode(){
        return this.code;
    }

    /**
     * Matching is case-sensitive, so "TaiHong" resolves to TAIHONG but "taihong" returns null, as
     * do null and unknown codes.
     */
    public static NamespaceCustomerType fromCode(String code){
        if (code != null){
            NamespaceCustomerType[] enums = NamespaceCustomerType.values();
            for (NamespaceCustomerType v : enums){
                if (code.equals(v.code)){
                    return v;
                }
            }
        }
        return null;
    }
}
