/*
 * Maps the byte codes 1 and 2 to the two kinds of opportunity tracker, each with a display name,
 * and looks a kind up by its code.
 */
package com.taltevo.rest.opportunity;

public enum OpportunityTrackerType {
    FOLLOW_UP_USERS((byte)1, "跟进人"),
    SUPPORT_USERS((byte)2, "协同人")
    ;

    private Byte code;
    private String name;

    OpportunityTrackerType(Byte code, String name) {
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
     * Returns null for a null code and for any code other than 1 or 2; Byte.equals compares
     * values, not references.
     */
    public static OpportunityTrackerType fromCode(Byte value) {
        if (value != null) {
            for (OpportunityTrackerType opportunityTrackerType : OpportunityTrackerType.values()) {
                if (opportunityTrackerType.getCode().equals(value)) {
                    return opportunityTrackerType;
                }
            }
        }
        return null;
    }
}
