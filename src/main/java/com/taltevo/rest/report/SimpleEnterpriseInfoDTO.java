/*
 * Carries one enterprise's figures for park report lists as a mutable bean whose boxed fields stay
 * null until set. The figures are patent counts, building and industry ids, name, assets, tax,
 * foreign patents bought, export volume and a logo reference.
 */
package com.taltevo.rest.report;

import java.math.BigDecimal;

/**
 * Unlike the park-level DTO that holds lists of it, this class does not override toString.
 * Printing it gives Object's default class-name-and-hash form.
 */
public class SimpleEnterpriseInfoDTO {

    /**
     * 申请专利数量
     *
     */
    private Integer applications;

    /**
     * 发明专利申请(件)
     */
    private Integer patentApplications;

    /**
     * 发明专利授权数量
     */
    private Integer authorizations;

    /**
     * buildingId and industryItemId are plain Long values with no lookup here; a row with either
     * unset carries null.
     */
    private Long buildingId;

    /**
     * 所属行业类别ID号(科创维度使用)
     */
    private Long industryItemId;

    /**
     * 所属行业类别
     */
    private String industryItemName;

    private Long enterpriseCustomerId;

    private String enterpriseCustomerName;

    /**
     * Money amounts use BigDecimal, so per-enterprise sums such as assets stay exact in decimal. A
     * null amount must be skipped or defaulted by the caller before adding.
     */
    private BigDecimal assetsAmount;

    private BigDecimal taxPaymentAmount;

    /**
     * 购买海外专利数
     */
    private Integer buyForeignPatentNumber;

    /**
     * 出口产品额度
     */
    private BigDecimal exportVolumeAmount;

    private String logoUri;

    public Integer getBuyForeignPatentNumber() {
        return buyForeignPatentNumber;
    }

    /**
     * buyForeignPatentNumber is the per-enterprise count; this class does not copy it into any
     * park-level field.
     */
    public void setBuyForeignPatentNumber(Integer buyForeignPatentNumber) {
        this.buyForeignPatentNumber = buyForeignPatentNumber;
    }

    public BigDecimal getExportVolumeAmount() {
        return exportVolumeAmount;
    }

    /**
     * Stores the export amount as given, with no scale or rounding applied here.
     */
    public void setExportVolumeAmount(BigDecimal exportVolumeAmount) {
        this.exportVolumeAmount = exportVolumeAmount;
    }

    public String getLogoUri() {
        return logoUri;
    }

    /**
     * logoUri is kept as an opaque string; nothing here resolves or validates it.
     */
    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public Integer getApplications() {
        return applications;
    }

    public void setApplications(Integer applications) {
        this.applications = applications;
    }

    public Integer getPatentApplications() {
        return patentApplications;
    }

    public void setPatentApplications(Integer patentApplications) {
        this.patentApplications = patentApplications;
    }

    public Integer getAuthorizations() {
        return authorizations;
    }

    public void setAuthorizations(Integer authorizations) {
        this.authorizations = authorizations;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Long getIndustryItemId() {
        return industryItemId;
    }

    public void setIndustryItemId(Long industryItemId) {
        this.industryItemId = industryItemId;
    }

    public String getIndustryItemName() {
        return industryItemName;
    }

    public void setIndustryItemName(String industryItemName) {
        this.industryItemName = industryItemName;
    }

    public Long getEnterpriseCustomerId() {
        return enterpriseCustomerId;
    }

    public void setEnterpriseCustomerId(Long enterpriseCustomerId) {
        this.enterpriseCustomerId = enterpriseCustomerId;
    }

    public String getEnterpriseCustomerName() {
        return enterpriseCustomerName;
    }

    public void setEnterpriseCustomerName(String enterpriseCustomerName) {
        this.enterpriseCustomerName = enterpriseCustomerName;
    }

    public BigDecimal getAssetsAmount() {
        return assetsAmount;
    }

    public void setAssetsAmount(BigDecimal assetsAmount) {
        this.assetsAmount = assetsAmount;
    }

    public BigDecimal getTaxPaymentAmount() {
        return taxPaymentAmount;
    }

    public void setTaxPaymentAmount(BigDecimal taxPaymentAmount) {
        this.taxPaymentAmount = taxPaymentAmount;
    }
}
