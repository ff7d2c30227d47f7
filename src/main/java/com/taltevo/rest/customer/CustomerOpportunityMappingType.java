/*
 * Distinguishes the two kinds of link between a customer and an opportunity by a byte code, 1 or
 * 2, each with a display name.
 */
package com.taltevo.rest.customer;

public enum CustomerOpportunityMappingType {
    FORM_RELATE((byte)1, "表单关联"),
    TRANS_RELATE((byte)2, "转化客户");

    private Byte code;
    private String name;

    private CustomerOpportunityMappingType(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares with Byte.equals, so a Byte of 1 resolves to FORM_RELATE, while null or any other
     * value returns null.
     */
    public static CustomerOpportunityMappingType fromCode(Byte code) {
        if (code != null) {
            CustomerOpportunityMappingType[] enums = CustomerOpportunityMappingType.values();
            for (CustomerOpportunityMappingType enu : enums) {
                if (enu.code.equals(code)) {
                    return enu;
                }
            }
        }
        return null;
    }
}
