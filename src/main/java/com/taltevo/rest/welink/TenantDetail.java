/*
 * Holds a tenant's descriptive details: tenantId, companyNameCn, companyNameEn, domain name,
 * contact name, scale, registered count and tenant type, and renders them through
 * StringHelper.toJsonString in toString. Every field is a String or a boxed number, so each reads
 * as null until its setter runs, and no setter validates or normalises its input.
 */
package com.taltevo.rest.welink;

import com.taltevo.util.StringHelper;

public class TenantDetail {
    private String tenantId;
    private String companyNameCn;
    private String companyNameEn;
    private String companyDomainName;
    private String companyContactName;
    /**
     * companyScale is a Long while registeredNumbers is an Integer, so values beyond the int range
     * fit only in companyScale.
     */
    private Long companyScale;
    private Integer registeredNumbers;
    /**
     * tenantType is a plain Byte with no enum lookup here, so this class does not limit which
     * codes it accepts.
     */
    private Byte tenantType;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyNameCn() {
        return companyNameCn;
    }

    public void setCompanyNameCn(String companyNameCn) {
        this.companyNameCn = companyNameCn;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    public void setCompanyNameEn(String companyNameEn) {
        this.companyNameEn = companyNameEn;
    }

    public String getCompanyContactName() {
        return companyContactName;
    }

    public void setCompanyContactName(String companyContactName) {
        this.companyContactName = companyContactName;
    }

    public Integer getRegisteredNumbers() {
        return registeredNumbers;
    }

    public void setRegisteredNumbers(Integer registeredNumbers) {
        this.registeredNumbers = registeredNumbers;
    }

    public Byte getTenantType() {
        return tenantType;
    }

    public void setTenantType(Byte tenantType) {
        this.tenantType = tenantType;
    }

    public String getCompanyDomainName() {
        return companyDomainName;
    }

    public void setCompanyDomainName(String companyDomainName) {
        this.companyDomainName = companyDomainName;
    }

    public Long getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(Long companyScale) {
        this.companyScale = companyScale;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
