/*
 * Lists the filters a caller can apply when searching opportunities, each holding a byte code from
 * 0 to 6 and a display text, and resolves a filter from either the code or the text.
 */
package com.taltevo.rest.opportunity;

public enum SearchOpportunityFilterType {
    ALL_OPPORTUNITY((byte) 0 ,"全部商机"),
    MY_OPPORTUNITY((byte) 1,"我的商机"),
    FOLLOW_OPPORTUNITY((byte) 2,"关注的商机"),
    REMINDED_OPPORTUNITY((byte) 3,"设置了提醒的商机"),
    NO_TRACKER_OPPORTUNITY((byte) 4,"未设置跟进人商机"),
    MY_OPPORTUNITY_AND_FOLLOW((byte) 5,"我的商机-我关注的"),
    MY_OPPORTUNITY_AND_REMINDED((byte) 6,"我的商机-设置提醒的"),
    ;
    private byte value;
    private String desc;

    SearchOpportunityFilterType(byte code, String desc) {
        this.value = code;
        this.desc = desc;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Enum constants are shared, so a new code set here is seen by every user of this constant,
     * and fromCode(Byte) then matches the new code.
     */
    public void setValue(byte value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static SearchOpportunityFilterType fromCode(Byte code) {
        if (code != null) {
            for (SearchOpportunityFilterType status : SearchOpportunityFilterType.values()) {
                // The Byte argument is unboxed for this comparison; the null check above keeps
                // that from throwing.
                if (status.value == code) {
                    return status;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the display text, not on the constant name, and only on an exact, case-sensitive
     * match; otherwise returns null.
     */
    public static SearchOpportunityFilterType fromCode(String name) {
        if (name != null) {
            for (SearchOpportunityFilterType status : SearchOpportunityFilterType.values()) {
                if (status.desc.equals(name)) {
                    return status;
                }
            }
        }
        return null;
    }
}
