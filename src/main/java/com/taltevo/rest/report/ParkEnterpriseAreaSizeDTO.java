/*
 * Gathers per-community area figures, monthly rent and free area lists, an AttractInvestment
 * value, building entries and several BigDecimal amounts with their Avg companions into one
 * container. Every field starts null and changes only through its setter. Nothing here derives one
 * field from another, so values such as freeAreaSize, residenceRate or the Avg amounts hold only
 * what a caller set. Getters return stored references directly, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ParkEnterpriseAreaSizeDTO {

    private Long   communityId;
    private String   communityName;
    /**
     * Areas are Double, which is binary floating point, unlike the BigDecimal rate and amounts, so
     * combining them in arithmetic needs an explicit conversion and decimal areas may not be held
     * exactly.
     */
    private Double areaSize;
    private Double rentAreaSize;
    private Double freeAreaSize;
    /**
     * No scale or range is enforced here; the rate is stored exactly as the setter receives it.
     */
    private BigDecimal residenceRate;
    private List<CommunityAreaMonth> rentAreaList;
    private List<CommunityAreaMonth> freeAreaList;
    private  AttractInvestment attractInvestment;
    private List<BuildingReportDTO> buildingInfos;
    private BigDecimal totalRentAmount;


    /**
     * These three totals pair by name with the three Avg fields below, but the class keeps no link
     * between them, so setting one never updates its partner.
     */
    private BigDecimal bankLoanAmount;
    private BigDecimal financialAmount;
    private BigDecimal riskInvestmentAmount;


    private BigDecimal bankLoanAmountAvg;
    private BigDecimal financialAmountAvg;
    private BigDecimal riskInvestmentAmountAvg;


    /**
     * Returns null until setBankLoanAmountAvg runs, even when bankLoanAmount has already been set.
     */
    public BigDecimal getBankLoanAmountAvg() {
        return bankLoanAmountAvg;
    }

    public void setBankLoanAmountAvg(BigDecimal bankLoanAmountAvg) {
        this.bankLoanAmountAvg = bankLoanAmountAvg;
    }

    public BigDecimal getFinancialAmountAvg() {
        return financialAmountAvg;
    }

    public void setFinancialAmountAvg(BigDecimal financialAmountAvg) {
        this.financialAmountAvg = financialAmountAvg;
    }

    public BigDecimal getRiskInvestmentAmountAvg() {
        return riskInvestmentAmountAvg;
    }

    public void setRiskInvestmentAmountAvg(BigDecimal riskInvestmentAmountAvg) {
        this.riskInvestmentAmountAvg = riskInvestmentAmountAvg;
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

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public Double getRentAreaSize() {
        return rentAreaSize;
    }

    public void setRentAreaSize(Double rentAreaSize) {
        this.rentAreaSize = rentAreaSize;
    }

    public Double getFreeAreaSize() {
        return freeAreaSize;
    }

    public void setFreeAreaSize(Double freeAreaSize) {
        this.freeAreaSize = freeAreaSize;
    }

    public BigDecimal getResidenceRate() {
        return residenceRate;
    }

    public void setResidenceRate(BigDecimal residenceRate) {
        this.residenceRate = residenceRate;
    }

    public List<BuildingReportDTO> getBuildingInfos() {
        return buildingInfos;
    }

    /**
     * The list reference is kept as given, so changes the caller makes afterwards are visible
     * through getBuildingInfos.
     */
    public void setBuildingInfos(List<BuildingReportDTO> buildingInfos) {
        this.buildingInfos = buildingInfos;
    }

    public BigDecimal getTotalRentAmount() {
        return totalRentAmount;
    }

    public void setTotalRentAmount(BigDecimal totalRentAmount) {
        this.totalRentAmount = totalRentAmount;
    }

    public BigDecimal getBankLoanAmount() {
        return bankLoanAmount;
    }

    public void setBankLoanAmount(BigDecimal bankLoanAmount) {
        this.bankLoanAmount = bankLoanAmount;
    }

    public BigDecimal getFinancialAmount() {
        return financialAmount;
    }

    public void setFinancialAmount(BigDecimal financialAmount) {
        this.financialAmount = financialAmount;
    }

    public BigDecimal getRiskInvestmentAmount() {
        return riskInvestmentAmount;
    }

    public void setRiskInvestmentAmount(BigDecimal riskInvestmentAmount) {
        this.riskInvestmentAmount = riskInvestmentAmount;
    }

    public List<CommunityAreaMonth> getRentAreaList() {
        return rentAreaList;
    }

    public void setRentAreaList(List<CommunityAreaMonth> rentAreaList) {
        this.rentAreaList = rentAreaList;
    }

    public List<CommunityAreaMonth> getFreeAreaList() {
        return freeAreaList;
    }

    public void setFreeAreaList(List<CommunityAreaMonth> freeAreaList) {
        this.freeAreaList = freeAreaList;
    }

    public AttractInvestment getAttractInvestment() {
        return attractInvestment;
    }

    /**
     * Keeps the passed reference itself rather than a copy, so if that object is mutable, changes
     * made through either reference show up here.
     */
    public void setAttractInvestment(AttractInvestment attractInvestment) {
        this.attractInvestment = attractInvestment;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
