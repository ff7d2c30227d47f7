package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Every field is a nullable String. establishedDate and scale get no date or numeric parsing here,
 * so their format is whatever the sender supplied.
 */
public class OrganizationOperationQuickNoteDTO {
    /**
     * router is stored as given; nothing here checks its form.
     */
    private String router;
    private String logoUrl;
    private String organizationName;
    private String industry;
    private String serviceContent;
    private String enterpriseRequirment;
    private String establishMethod;
    private String scale;
    private String establishedDate;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getEnterpriseRequirment() {
        return enterpriseRequirment;
    }

    public void setEnterpriseRequirment(String enterpriseRequirment) {
        this.enterpriseRequirment = enterpriseRequirment;
    }

    public String getEstablishMethod() {
        return establishMethod;
    }

    public void setEstablishMethod(String establishMethod) {
        this.establishMethod = establishMethod;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    public void setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
