/*
 * Maps custom opportunity form fields to a Long code, a field name and a Chinese label, with
 * lookups by code and by name. Each lookup walks values() in declaration order and returns the
 * first match, or null for a null argument or when nothing matches.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityFormCustomType {

    /**
     * Codes span 1001 to 1022 but not contiguously: 1004 and 1005 do not appear, and 1022 is
     * declared first.
     */
    BUSINESS_OPPORTUNITY_CODE(1022L,"businessOpportunityCode", "商机编码"),
    BUSINESS_OPPORTUNITY_NAME(1001L,"businessOpportunityName", "商机名称"),
    STAGE(1002L,"stage", "阶段"),
    FOLLOW_UP_USERS(1003L,"followUpUsers", "跟进人"),
    SUPPORT_USERS(1010L,"supportUsers", "协同人"),
    TRANSACTION_PROBABILITY(1006L,"transactionProbability", "成交几率"),
    EXPECT_DEAL_DATE(1007L,"expectedClosingDate", "预计成交日期"),
    CLUE_SOURCE(1008L,"clueSource", "线索来源"),
    /**
     * This name starts with an uppercase letter unlike the others, and fromName compares
     * case-sensitively, so only "ApartmentsSelector" resolves to EXPECT_APARTMENT.
     */
    EXPECT_APARTMENT(1009L,"ApartmentsSelector", "意向房源"),
    APPLICATION_SOURCE(1011L,"applicationSource", "应用引流"),
    CUSTOMER_NAME(1012L,"customerName", "客户名称"),
    CUSTOMER_TYPE(1013L,"customerType", "客户类型"),
    CUSTOMER_PROPERTY(1014L,"customerProperty", "客户属性"),
    SIGN_APARTMENT(1015L,"signApartment", "签约房源"),
    EXPECT_APARTMENT_AREA(1016L,"expectApartmentArea", "意向面积"),
    EXPECT_APARTMENT_PRICE(1017L,"expectApartmentPrice", "意向价格"),
    SIGN_APARTMENT_AREA(1018L,"signApartmentArea", "签约面积"),
    SIGN_APARTMENT_PRICE(1019L,"signApartmentPrice", "签约价格"),
    CONTACT_PHONE(1020L,"contactPhone", "联系人电话"),
    CONTACT_NAME(1021L,"contactName", "联系人");

    private Long code;

    private String name;

    private String text;

    OpportunityFormCustomType(Long code, String name, String text) {
        this.code = code;
        this.name = name;
        this.text = text;
    }

    public Long getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getName(){
        return name;
    }

    public static OpportunityFormCustomType fromCode(Long code){
        if(code != null){
            for (OpportunityFormCustomType type : OpportunityFormCustomType.values()){
                // Long.equals compares boxed values, so fromCode(1009L) returns EXPECT_APARTMENT.
                if(type.getCode().equals(code)){
                    return type;
                }
            }
        }
        return null;
    }

    public static OpportunityFormCustomType fromName(String name){
        if(name != null){
            for (OpportunityFormCustomType type : OpportunityFormCustomType.values()){
                // String.equals is exact, e.g. fromName("stage") returns STAGE but
                // fromName("Stage") returns null.
                if(type.getName().equals(name)){
                    return type;
                }
            }
        }
        return null;
    }
}
