/*
 * Collects a community's water and electricity figures: annual, last-year and year-before-last
 * values, air conditioner and office values, monthly CommunityAreaMonth lists and per-building
 * BuildingReportDTO lists. It is a passive container. Fields start null, setters store what they
 * are given without checks, getters return the same references, and no field is computed from
 * another. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ParkEnterpriseEnergyConsumptionDTO {

    private Long communityId;
    /**
     * All consumption scalars are BigDecimal, where equals also compares scale, so 1.0 and 1.00
     * are not equal under equals but compareTo returns 0; use compareTo to check for equal
     * readings.
     */
    private BigDecimal  annualElectricityConsumption;
    private BigDecimal  lastYearWaterConsumption;
    /**
     * Each year is its own field rather than a value keyed by year, and nothing here ties these
     * fields to a calendar year, so readers rely on the field name alone.
     */
    private BigDecimal  yearBeforeLastWaterConsumption;
    private BigDecimal  annualWaterConsumption;
    private BigDecimal  airConditionerConsumption;
    private BigDecimal  officeConsumption;
    private String     communityName;
    /**
     * Nothing here checks that the monthly lists or the building lists agree with the annual
     * fields; each is set independently.
     */
    private List<CommunityAreaMonth> electricityConsumptionList;
    private List<CommunityAreaMonth> waterConsumptionList;

    private List<BuildingReportDTO> buildingWaterConsumptionList;
    private List<BuildingReportDTO> buildingElectricityConsumptionList;

    public List<BuildingReportDTO> getBuildingWaterConsumptionList() {
        return buildingWaterConsumptionList;
    }

    /**
     * Keeps the passed list reference with no copy, so the caller and this object share one list.
     */
    public void setBuildingWaterConsumptionList(List<BuildingReportDTO> buildingWaterConsumptionList) {
        this.buildingWaterConsumptionList = buildingWaterConsumptionList;
    }

    public List<BuildingReportDTO> getBuildingElectricityConsumptionList() {
        return buildingElectricityConsumptionList;
    }

    public void setBuildingElectricityConsumptionList(List<BuildingReportDTO> buildingElectricityConsumptionList) {
        this.buildingElectricityConsumptionList = buildingElectricityConsumptionList;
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

    public BigDecimal getAnnualElectricityConsumption() {
        return annualElectricityConsumption;
    }

    public void setAnnualElectricityConsumption(BigDecimal annualElectricityConsumption) {
        this.annualElectricityConsumption = annualElectricityConsumption;
    }

    public BigDecimal getLastYearWaterConsumption() {
        return lastYearWaterConsumption;
    }

    public void setLastYearWaterConsumption(BigDecimal lastYearWaterConsumption) {
        this.lastYearWaterConsumption = lastYearWaterConsumption;
    }

    public BigDecimal getYearBeforeLastWaterConsumption() {
        return yearBeforeLastWaterConsumption;
    }

    public void setYearBeforeLastWaterConsumption(BigDecimal yearBeforeLastWaterConsumption) {
        this.yearBeforeLastWaterConsumption = yearBeforeLastWaterConsumption;
    }

    public BigDecimal getAnnualWaterConsumption() {
        return annualWaterConsumption;
    }

    public void setAnnualWaterConsumption(BigDecimal annualWaterConsumption) {
        this.annualWaterConsumption = annualWaterConsumption;
    }

    public BigDecimal getAirConditionerConsumption() {
        return airConditionerConsumption;
    }

    public void setAirConditionerConsumption(BigDecimal airConditionerConsumption) {
        this.airConditionerConsumption = airConditionerConsumption;
    }

    public BigDecimal getOfficeConsumption() {
        return officeConsumption;
    }

    public void setOfficeConsumption(BigDecimal officeConsumption) {
        this.officeConsumption = officeConsumption;
    }

    public List<CommunityAreaMonth> getWaterConsumptionList() {
        return waterConsumptionList;
    }

    public void setWaterConsumptionList(List<CommunityAreaMonth> waterConsumptionList) {
        this.waterConsumptionList = waterConsumptionList;
    }

    public List<CommunityAreaMonth> getElectricityConsumptionList() {
        return electricityConsumptionList;
    }

    /**
     * Accepts null as well as an empty list and keeps the two distinct, so code reading
     * getElectricityConsumptionList must handle both.
     */
    public void setElectricityConsumptionList(List<CommunityAreaMonth> electricityConsumptionList) {
        this.electricityConsumptionList = electricityConsumptionList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
