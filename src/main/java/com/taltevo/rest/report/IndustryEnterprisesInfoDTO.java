/*
 * Holds one industry's aggregate figures: its item name and id, two enterprise counts, and three
 * BigDecimal totals for export volume, assets and tax payment. Values are only stored, never
 * computed or cross-checked, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class IndustryEnterprisesInfoDTO {

    private String industryItemName;
    private Long industryItemId;
    /**
     * Counts are Integer and start null. The high-tech count is a separate field, so nothing keeps
     * it at or below the total count; for example, 15 high-tech against a total of 12 would be
     * accepted.
     */
    private Integer industryEnterprisesNum;
    private Integer industryHighAndNewTechEnterprisesNum;
    /**
     * The three amounts also start null rather than zero, so a caller summing them across
     * industries must use BigDecimal.ZERO in place of unset values.
     */
    private BigDecimal exportVolumeAmount;
    private BigDecimal assetsAmount;
    private BigDecimal taxPaymentAmount;

    public BigDecimal getExportVolumeAmount() {
        return exportVolumeAmount;
    }

    public void setExportVolumeAmount(BigDecimal exportVolumeAmount) {
        this.exportVolumeAmount = exportVolumeAmount;
    }

    public Integer getIndustryHighAndNewTechEnterprisesNum() {
        return industryHighAndNewTechEnterprisesNum;
    }

    public void setIndustryHighAndNewTechEnterprisesNum(Integer industryHighAndNewTechEnterprisesNum) {
        this.industryHighAndNewTechEnterprisesNum = industryHighAndNewTechEnterprisesNum;
    }

    public BigDecimal getAssetsAmount() {
        return assetsAmount;
    }

    public void setAssetsAmount(BigDecimal assetsAmount) {
        this.assetsAmount = assetsAmount;
    }

    public void setTaxPaymentAmount(BigDecimal taxPaymentAmount) {
        this.taxPaymentAmount = taxPaymentAmount;
    }

    public BigDecimal getTaxPaymentAmount() {
        return taxPaymentAmount;
    }

    public String getIndustryItemName() {
        return industryItemName;
    }

    public void setIndustryItemName(String industryItemName) {
        this.industryItemName = industryItemName;
    }

    public Long getIndustryItemId() {
        return industryItemId;
    }

    public void setIndustryItemId(Long industryItemId) {
        this.industryItemId = industryItemId;
    }

    public Integer getIndustryEnterprisesNum() {
        return industryEnterprisesNum;
    }

    public void setIndustryEnterprisesNum(Integer industryEnterprisesNum) {
        this.industryEnterprisesNum = industryEnterprisesNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
