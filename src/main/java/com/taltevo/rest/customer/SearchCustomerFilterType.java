/*
 * Defines the customer list filters, each with a byte value from 0 to 3 and a display description,
 * and resolves a filter from either one.
 */
package com.taltevo.rest.customer;

public enum SearchCustomerFilterType {

    ALL_CUSTOMER((byte)0, "全部客户"),
    MY_CUSTOMER((byte)1, "我的客户"),
    FOLLOW_CUSTOMER((byte)2, "我关注的客户"),
    NO_TRACKER_CUSTOMER((byte)3, "未设置跟进人客户");

    private byte value;

    private String desc;

    SearchCustomerFilterType(byte value, String desc){
        this.value = value;
        this.desc = desc;
    }

    public byte getValue() {
        return value;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The Byte argument is unboxed for the == comparison with the primitive field, so passing
     * (byte)2 yields FOLLOW_CUSTOMER; null or values outside 0 to 3 return null.
     */
    public static SearchCustomerFilterType fromCode(Byte value) {
        if (value != null) {
            SearchCustomerFilterType[] enums = SearchCustomerFilterType.values();
            for (SearchCustomerFilterType v : enums) {
                if (v.value == value) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * This overload matches the description text rather than the byte value, using exact
     * String.equals, and returns null when nothing matches.
     */
    public static SearchCustomerFilterType fromCode(String desc) {
        if (desc != null) {
            SearchCustomerFilterType[] enums = SearchCustomerFilterType.values();
            for (SearchCustomerFilterType v : enums) {
                if (v.desc.equals(desc)) {
                    return v;
                }
            }
        }
        return null;
    }

}
