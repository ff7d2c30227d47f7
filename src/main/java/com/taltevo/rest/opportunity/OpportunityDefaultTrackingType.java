/*
 * Defines two built-in tracking types with negative Long codes, -1 and -2, each paired with a
 * Chinese display name, and maps a code back to its constant.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityDefaultTrackingType {

    RESERVATION_ADDRESS(-1L, "预定房源"),
    CANCEL_RESERVATION_ADDRESS(-2L, "取消预订");

    private Long code;

    private String name;

    OpportunityDefaultTrackingType(Long code, String name) {
        this.code = code;
        this.name = name;
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static OpportunityDefaultTrackingType fromCode(Long code){
        if(code != null){
            for (OpportunityDefaultTrackingType type : OpportunityDefaultTrackingType.values()){
                // Uses Long.equals, so fromCode(-2L) returns CANCEL_RESERVATION_ADDRESS, while
                // null or any other code returns null.
                if(type.code.equals(code)){
                    return type;
                }
            }
        }
        return null;
    }
}
