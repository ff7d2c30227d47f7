/*
 * Enumerates the built-in custom fields of the customer form, each with a numeric code from 1 to
 * 9, a key name and a label. A constant can be resolved from an Integer or Long code, or from the
 * name. Every lookup scans values() and returns null for null or unmatched input.
 */
package com.taltevo.rest.customer;

//表单自定义字段枚举类：名字、描述，都是key值
public enum CustomerFormCustomType {
    CLIENT_NAME(1,"clientName","客户名称"),
    CLIENT_TYPE(2,"clientType","客户类型"),
    CUSTOMER_FOLLOW_UP_USERS(3,"followUpUsers","跟进人"),
    CLIENT_TAGS(4,"clientTags","客户标签"),
    INDUSTRY_CATEGORY(5,"industryCategory","行业分类"),
    INVOICE_INFO(6,"invoiceInfo","开票信息"),
    ENTERPRISE_INFO(7,"enterpriseInfo","工商信息"),
    CONTACT_PHONE(8,"contactPhone","联系电话"),
    CONTACT_NAME(9,"contactName","联系人");

    private Long code;
    private String text;
    private String name;

    /**
     * The Integer code is stored as a Long so that both fromCode overloads can compare it with
     * Long.equals.
     */
    private CustomerFormCustomType(Integer code,String name, String text) {
        this.code = (long)code;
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

    /**
     * Casts to long before equals because Long.equals of an Integer is false even for equal
     * numbers; e.g. fromCode(Integer.valueOf(3)) finds CUSTOMER_FOLLOW_UP_USERS, while 10 returns
     * null.
     */
    public static CustomerFormCustomType fromCode(Integer code) {
        if (code != null) {
            CustomerFormCustomType[] enums = CustomerFormCustomType.values();
            for (CustomerFormCustomType enu : enums) {
                if (enu.getCode().equals((long)code)) {
                    return enu;
                }
            }
        }
        return null;
    }

    /**
     * Compares Long to Long directly, so no widening is needed here.
     */
    public static CustomerFormCustomType fromCode(Long code) {
        if (code != null) {
            CustomerFormCustomType[] enums = CustomerFormCustomType.values();
            for (CustomerFormCustomType enu : enums) {
                if (enu.getCode().equals(code)) {
                    return enu;
                }
            }
        }
        return null;
    }

    public static CustomerFormCustomType fromName(String name) {
        if (name != null) {
            CustomerFormCustomType[] enums = CustomerFormCustomType.values();
            for (CustomerFormCustomType enu : enums) {
                if (enu.getName().equals(name)) {
                    return enu;
                }
            }
        }
        return null;
    }
}
