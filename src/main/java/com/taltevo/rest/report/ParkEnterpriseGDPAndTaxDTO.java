/*
 * Holds one community's asset, tax and export totals with Avg companions, an area size, and
 * several enterprise and building lists. Two SimpleEnterpriseInfoDTO lists carry NotZero in their
 * names, but no filtering happens here: each list contains only what its setter received. Fields
 * begin null, getters return the stored references, setters copy nothing, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ParkEnterpriseGDPAndTaxDTO {
    private Long communityId;
    private String  communityName;
    /**
     * Dividing an amount by this area needs a conversion such as BigDecimal.valueOf(areaSize), and
     * a null area must be checked first, because unboxing null throws NullPointerException.
     */
    private Double  areaSize;
    private BigDecimal totalAssetsAmount;
    /**
     * The Avg fields are not computed from the totals here; a caller that sets totalAssetsAmount
     * must also set assetsAmountAvg, or it stays null.
     */
    private BigDecimal assetsAmountAvg;
    private BigDecimal taxPaymentAmountAvg;
    private BigDecimal totalTaxPaymentAmount;
    private BigDecimal totalExportVolumeAmount;
    private BigDecimal exportVolumeAmountAvg;
    /**
     * Three lists share the SimpleEnterpriseInfoDTO type, so the same entry object can appear in
     * more than one of them; the class neither deduplicates nor checks overlap.
     */
    private List<SimpleEnterpriseInfoDTO> assetNotZeroEnterpriseInfoDTOList;
    private List<SimpleEnterpriseInfoDTO> taxPaymentNotZeroEnterpriseInfoDTOList;
    private List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList;
    private List<SimpleEnterpriseInfoDTO> simpleEnterpriseInfoDTOList;
    private List<BuildingReportDTO> buildingInfoList;

    public List<SimpleEnterpriseInfoDTO> getAssetNotZeroEnterpriseInfoDTOList() {
        return assetNotZeroEnterpriseInfoDTOList;
    }

    public void setAssetNotZeroEnterpriseInfoDTOList(List<SimpleEnterpriseInfoDTO> assetNotZeroEnterpriseInfoDTOList) {
        this.assetNotZeroEnterpriseInfoDTOList = assetNotZeroEnterpriseInfoDTOList;
    }

    public List<SimpleEnterpriseInfoDTO> getTaxPaymentNotZeroEnterpriseInfoDTOList() {
        return taxPaymentNotZeroEnterpriseInfoDTOList;
    }

    /**
     * Stores the list as given, so if null is passed, getTaxPaymentNotZeroEnterpriseInfoDTOList
     * returns null rather than an empty list.
     */
    public void setTaxPaymentNotZeroEnterpriseInfoDTOList(List<SimpleEnterpriseInfoDTO> taxPaymentNotZeroEnterpriseInfoDTOList) {
        this.taxPaymentNotZeroEnterpriseInfoDTOList = taxPaymentNotZeroEnterpriseInfoDTOList;
    }

    public BigDecimal getTotalExportVolumeAmount() {
        return totalExportVolumeAmount;
    }

    public void setTotalExportVolumeAmount(BigDecimal totalExportVolumeAmount) {
        this.totalExportVolumeAmount = totalExportVolumeAmount;
    }

    public BigDecimal getExportVolumeAmountAvg() {
        return exportVolumeAmountAvg;
    }

    public void setExportVolumeAmountAvg(BigDecimal exportVolumeAmountAvg) {
        this.exportVolumeAmountAvg = exportVolumeAmountAvg;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public List<IndustryEnterprisesInfoDTO> getIndustryEnterprisesInfoDTOList() {
        return industryEnterprisesInfoDTOList;
    }

    public void setIndustryEnterprisesInfoDTOList(List<IndustryEnterprisesInfoDTO> industryEnterprisesInfoDTOList) {
        this.industryEnterprisesInfoDTOList = industryEnterprisesInfoDTOList;
    }

    public List<SimpleEnterpriseInfoDTO> getSimpleEnterpriseInfoDTOList() {
        return simpleEnterpriseInfoDTOList;
    }

    public void setSimpleEnterpriseInfoDTOList(List<SimpleEnterpriseInfoDTO> simpleEnterpriseInfoDTOList) {
        this.simpleEnterpriseInfoDTOList = simpleEnterpriseInfoDTOList;
    }

    public BigDecimal getTotalAssetsAmount() {
        return totalAssetsAmount;
    }

    public void setTotalAssetsAmount(BigDecimal totalAssetsAmount) {
        this.totalAssetsAmount = totalAssetsAmount;
    }

    public BigDecimal getTotalTaxPaymentAmount() {
        return totalTaxPaymentAmount;
    }

    public void setTotalTaxPaymentAmount(BigDecimal totalTaxPaymentAmount) {
        this.totalTaxPaymentAmount = totalTaxPaymentAmount;
    }

    public BigDecimal getAssetsAmountAvg() {
        return assetsAmountAvg;
    }

    public void setAssetsAmountAvg(BigDecimal assetsAmountAvg) {
        this.assetsAmountAvg = assetsAmountAvg;
    }

    public BigDecimal getTaxPaymentAmountAvg() {
        return taxPaymentAmountAvg;
    }

    public void setTaxPaymentAmountAvg(BigDecimal taxPaymentAmountAvg) {
        this.taxPaymentAmountAvg = taxPaymentAmountAvg;
    }

    public List<BuildingReportDTO> getBuildingInfoList() {
        return buildingInfoList;
    }

    /**
     * The building list reference is shared with the caller, so adding entries to it after this
     * call changes what this object reports.
     */
    public void setBuildingInfoList(List<BuildingReportDTO> buildingInfoList) {
        this.buildingInfoList = buildingInfoList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
