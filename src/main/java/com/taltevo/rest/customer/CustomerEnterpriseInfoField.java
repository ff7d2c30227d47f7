/*
 * Maps each business-registration field to a pair: a name used as a field key and a text used as a
 * display label. It also resolves either string back to its constant. Both lookups scan values()
 * in declaration order and return the first exact, case-sensitive match. They return null when the
 * input is null or matches nothing.
 */
package com.taltevo.rest.customer;

//工商信息字段名字
public enum CustomerEnterpriseInfoField {
    ENTERPRISE_SOCIAL_CODE("enterpriseSocialCode","统一社会信用代码"),
    ENTERPRISE_ORGANIZATION_CODE("enterpriseOrganizationCode", "组织机构代码"),
    ENTERPRISE_REGISTRATION_NUMBER ("enterpriseRegistrationNumber","注册号"),
    ENTERPRISE_BUSINESS_STATUS("enterpriseBusinessStatus", "经营状态"),
    ENTERPRISE_INDUSTRY ("enterpriseIndustry","所属行业"),
    ENTERPRISE_ESTABLISH_DATE ("enterpriseEstablishDate","成立日期"),
    ENTERPRISE_COMPANY_TYPE("enterpriseCompanyType", "公司类型"),
    ENTERPRISE_OPERATING_PERIOD("enterpriseOperatingPeriod","营业期限"),
    ENTERPRISE_REPRESENTATIVE ("enterpriseRepresentative","法定代表人"),
    ENTERPRISE_ISSUE_DATE("enterpriseIssueDate","发照日期"),
    ENTERPRISE_REGISTERED_CAPITAL("enterpriseRegisteredCapital","注册资本"),
    ENTERPRISE_AUTHORITY ("enterpriseAuthority","登记机关"),
    ENTERPRISE_COMPANY_ADDRESS ("enterpriseCompanyAddress","企业地址"),
    ENTERPRISE_BUSINESS_SCOPE ("enterpriseBusinessScope","经营范围"),;

    private String text;
    private String name;

    /**
     * Arguments are name then text, the reverse of the field declaration order; each constant
     * lists its key before its label.
     */
    private CustomerEnterpriseInfoField(String name,String text) {
        this.name = name;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getName(){
        return name;
    }

    /**
     * Returns null rather than throwing on null or unknown names, so callers must null-check; e.g.
     * "enterpriseIndustry" yields ENTERPRISE_INDUSTRY while "EnterpriseIndustry" yields null.
     */
    public static CustomerEnterpriseInfoField fromName(String name) {
        if (name != null) {
            CustomerEnterpriseInfoField[] enums = CustomerEnterpriseInfoField.values();
            for (CustomerEnterpriseInfoField enu : enums) {
                if (enu.getName().equals(name)) {
                    return enu;
                }
            }
        }
        return null;
    }

    /**
     * Same linear scan as fromName but against the label, so only an exact label string resolves.
     */
    public static CustomerEnterpriseInfoField fromText(String text) {
        if (text != null) {
            CustomerEnterpriseInfoField[] enums = CustomerEnterpriseInfoField.values();
            for (CustomerEnterpriseInfoField enu : enums) {
                if (enu.getText().equals(text)) {
                    return enu;
                }
            }
        }
        return null;
    }

}
