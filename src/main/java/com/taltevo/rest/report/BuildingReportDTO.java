/*
 * Collects per-building figures for a report: an id and name, two BigDecimal money values, two
 * Double area sizes, an occupancy rate and a rent amount. It only stores what a caller sets and
 * derives none of the values; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class BuildingReportDTO {
    /**
     * Every field starts null, so a consumer that reads an unset figure gets null rather than
     * zero.
     */
    private Long buildingId;
    // 楼宇名称
    private String buildingName;
    // 能耗
    private BigDecimal consumption;
    // 产值
    private BigDecimal taxPaymentAmount;
    // 出租面积
    private Double buildingRentAreaSize;
    // 总面积
    private Double buildingAreaSize;
    // 入住率
    private BigDecimal buildingResidenceRate;
    // 租金
    private BigDecimal buildingRentAmount;

    public BigDecimal getConsumption() {
        return consumption;
    }

    public void setConsumption(BigDecimal consumption) {
        this.consumption = consumption;
    }

    public BigDecimal getTaxPaymentAmount() {
        return taxPaymentAmount;
    }

    public void setTaxPaymentAmount(BigDecimal taxPaymentAmount) {
        this.taxPaymentAmount = taxPaymentAmount;
    }


    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    /**
     * Areas use Double while money and the rate use BigDecimal. A caller dividing the two areas
     * must guard against a null or 0.0 total, since Double division by zero gives Infinity or NaN
     * instead of throwing.
     */
    public Double getBuildingRentAreaSize() {
        return buildingRentAreaSize;
    }

    public void setBuildingRentAreaSize(Double buildingRentAreaSize) {
        this.buildingRentAreaSize = buildingRentAreaSize;
    }

    public Double getBuildingAreaSize() {
        return buildingAreaSize;
    }

    public void setBuildingAreaSize(Double buildingAreaSize) {
        this.buildingAreaSize = buildingAreaSize;
    }

    /**
     * The rate is stored as given, and the class does not recompute it when the area setters
     * change.
     */
    public BigDecimal getBuildingResidenceRate() {
        return buildingResidenceRate;
    }

    public void setBuildingResidenceRate(BigDecimal buildingResidenceRate) {
        this.buildingResidenceRate = buildingResidenceRate;
    }

    public BigDecimal getBuildingRentAmount() {
        return buildingRentAmount;
    }

    public void setBuildingRentAmount(BigDecimal buildingRentAmount) {
        this.buildingRentAmount = buildingRentAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
