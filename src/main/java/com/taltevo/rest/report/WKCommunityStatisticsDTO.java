/*
 * Carries a community's annual financial statistics in a new-management and an old-management
 * group, each with receivable and received totals plus property-fee, rent, water, electricity and
 * parking figures, with shared-meeting and SC figures only in the new group. It also holds
 * company-wide totals and an SC block of area, amount, station and meeting-order figures. Each
 * field has a plain getter/setter pair with no checks and no arithmetic linking totals to their
 * parts, so whoever fills the object must set every value, totals included, and keep them
 * consistent. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * Money is held as BigDecimal, areas as Double and counts as Integer; all are object types and
 * stay null until set, so readers must handle null for any figure.
 */
public class WKCommunityStatisticsDTO {

    //园区id
    private Long communityId;
    //园区名称
    private String communityName;
    // 新管理应收
    private BigDecimal newCommunityAnnualReceivable;
    // 新管理实收
    private BigDecimal newCommunityAnnualActualReceipt;
    // 新管理-SC应收
    private BigDecimal newCommunityAnnualReceivableForSC;
    // 新管理-SC实收
    private BigDecimal newCommunityAnnualActualReceiptForSC;
    // 新管理共享会议室
    private BigDecimal newCommunitySharedMeetingIncome;
    // 新管理共享停车
    private BigDecimal newCommunityParkingIncome;
    // 新管理水费
    private BigDecimal newCommunityWaterFee;
    // 新管理电费
    private BigDecimal newCommunityElectricFee;

    // 老管理应收
    private BigDecimal oldCommunityAnnualReceivable;
    // 老管理实收
    private BigDecimal oldCommunityAnnualActualReceipt;
    // 老管理共享停车
    private BigDecimal oldCommunityParkingIncome;


    // 新管理-物业应收
    private BigDecimal newCommunityPropertyFeeReceivable;
    // 新管理-物业到账
    private BigDecimal newCommunityPropertyFeeActualReceipt;
    // 新管理-租金应收
    private BigDecimal newCommunityRentIncomeReceivable;
    // 新管理-租金到账
    private BigDecimal newCommunityRentIncomeActualReceipt;

    // 老管理-物业应收
    private BigDecimal oldCommunityPropertyFeeReceivable;
    // 老管理-物业到账
    private BigDecimal oldCommunityPropertyFeeActualReceipt;
    // 老管理-租金应收
    private BigDecimal oldCommunityRentIncomeReceivable;
    // 老管理-租金到账
    private BigDecimal oldCommunityRentIncomeActualReceipt;
    // 老管理-水费
    private BigDecimal oldCommunityWaterFee;
    // 老管理-电费
    private BigDecimal oldCommunityElectricFee;


    //总应收
    private BigDecimal companyAnnualReceivable;
    //总实收
    private BigDecimal companyAnnualActualReceipt;

    //-----------------------------------------SC统计数据

    //出租面积
    private Double scRentedAreaSize;
    //产业园面积
    private Double scAreaSize;
    //应收金额
    private BigDecimal scAnnualReceivable;
    //实收金额
    private BigDecimal scAnnualActualReceipt;
    //租赁米位
    private Integer scStationRentalNum;
    //总米位
    private Integer scStationTotalNum;
    //预约会议室订单数
    private Integer scStationOrderNum;
    //预约会议室订单收入
    private BigDecimal scStationOrderIncome;


    /**
     * Identifies the community; nothing here ties it to communityName.
     */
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

    /**
     * Not summed from the new and old management fields; returns only what
     * setCompanyAnnualReceivable stored.
     */
    public BigDecimal getCompanyAnnualReceivable() {
        return companyAnnualReceivable;
    }

    public void setCompanyAnnualReceivable(BigDecimal companyAnnualReceivable) {
        this.companyAnnualReceivable = companyAnnualReceivable;
    }

    /**
     * Like the receivable total, the received total is stored independently of its parts.
     */
    public BigDecimal getCompanyAnnualActualReceipt() {
        return companyAnnualActualReceipt;
    }

    public void setCompanyAnnualActualReceipt(BigDecimal companyAnnualActualReceipt) {
        this.companyAnnualActualReceipt = companyAnnualActualReceipt;
    }

    /**
     * Stored apart from the new-management property and rent fields: setting property 50 and rent
     * 30 does not make this 80.
     */
    public BigDecimal getNewCommunityAnnualReceivable() {
        return newCommunityAnnualReceivable;
    }

    public void setNewCommunityAnnualReceivable(BigDecimal newCommunityAnnualReceivable) {
        this.newCommunityAnnualReceivable = newCommunityAnnualReceivable;
    }

    public BigDecimal getNewCommunityAnnualActualReceipt() {
        return newCommunityAnnualActualReceipt;
    }

    public void setNewCommunityAnnualActualReceipt(BigDecimal newCommunityAnnualActualReceipt) {
        this.newCommunityAnnualActualReceipt = newCommunityAnnualActualReceipt;
    }

    /**
     * The SC receivable under new management, kept separate from scAnnualReceivable; no setter
     * copies one value into the other.
     */
    public BigDecimal getNewCommunityAnnualReceivableForSC() {
        return newCommunityAnnualReceivableForSC;
    }

    public void setNewCommunityAnnualReceivableForSC(BigDecimal newCommunityAnnualReceivableForSC) {
        this.newCommunityAnnualReceivableForSC = newCommunityAnnualReceivableForSC;
    }

    public BigDecimal getNewCommunityAnnualActualReceiptForSC() {
        return newCommunityAnnualActualReceiptForSC;
    }

    public void setNewCommunityAnnualActualReceiptForSC(BigDecimal newCommunityAnnualActualReceiptForSC) {
        this.newCommunityAnnualActualReceiptForSC = newCommunityAnnualActualReceiptForSC;
    }

    /**
     * Only the new-management group has a shared-meeting income field; the old group has no
     * counterpart.
     */
    public BigDecimal getNewCommunitySharedMeetingIncome() {
        return newCommunitySharedMeetingIncome;
    }

    public void setNewCommunitySharedMeetingIncome(BigDecimal newCommunitySharedMeetingIncome) {
        this.newCommunitySharedMeetingIncome = newCommunitySharedMeetingIncome;
    }

    /**
     * Parking under new management is one total, while WKCommunityEveryMonthStatistic keeps two
     * parking incomes per month.
     */
    public BigDecimal getNewCommunityParkingIncome() {
        return newCommunityParkingIncome;
    }

    public void setNewCommunityParkingIncome(BigDecimal newCommunityParkingIncome) {
        this.newCommunityParkingIncome = newCommunityParkingIncome;
    }

    public BigDecimal getNewCommunityWaterFee() {
        return newCommunityWaterFee;
    }

    public void setNewCommunityWaterFee(BigDecimal newCommunityWaterFee) {
        this.newCommunityWaterFee = newCommunityWaterFee;
    }

    public BigDecimal getNewCommunityElectricFee() {
        return newCommunityElectricFee;
    }

    public void setNewCommunityElectricFee(BigDecimal newCommunityElectricFee) {
        this.newCommunityElectricFee = newCommunityElectricFee;
    }

    /**
     * The old-management totals, like the new ones, have no link to the breakdown fields that
     * follow.
     */
    public BigDecimal getOldCommunityAnnualReceivable() {
        return oldCommunityAnnualReceivable;
    }

    public void setOldCommunityAnnualReceivable(BigDecimal oldCommunityAnnualReceivable) {
        this.oldCommunityAnnualReceivable = oldCommunityAnnualReceivable;
    }

    public BigDecimal getOldCommunityAnnualActualReceipt() {
        return oldCommunityAnnualActualReceipt;
    }

    public void setOldCommunityAnnualActualReceipt(BigDecimal oldCommunityAnnualActualReceipt) {
        this.oldCommunityAnnualActualReceipt = oldCommunityAnnualActualReceipt;
    }

    public BigDecimal getOldCommunityParkingIncome() {
        return oldCommunityParkingIncome;
    }

    public void setOldCommunityParkingIncome(BigDecimal oldCommunityParkingIncome) {
        this.oldCommunityParkingIncome = oldCommunityParkingIncome;
    }

    /**
     * Property fee, like rent, comes as a receivable and a received pair, and each side is set
     * separately.
     */
    public BigDecimal getNewCommunityPropertyFeeReceivable() {
        return newCommunityPropertyFeeReceivable;
    }

    public void setNewCommunityPropertyFeeReceivable(BigDecimal newCommunityPropertyFeeReceivable) {
        this.newCommunityPropertyFeeReceivable = newCommunityPropertyFeeReceivable;
    }

    public BigDecimal getNewCommunityPropertyFeeActualReceipt() {
        return newCommunityPropertyFeeActualReceipt;
    }

    public void setNewCommunityPropertyFeeActualReceipt(BigDecimal newCommunityPropertyFeeActualReceipt) {
        this.newCommunityPropertyFeeActualReceipt = newCommunityPropertyFeeActualReceipt;
    }

    /**
     * The rent receivable for new management, independent of newCommunityRentIncomeActualReceipt
     * and of the annual totals.
     */
    public BigDecimal getNewCommunityRentIncomeReceivable() {
        return newCommunityRentIncomeReceivable;
    }

    public void setNewCommunityRentIncomeReceivable(BigDecimal newCommunityRentIncomeReceivable) {
        this.newCommunityRentIncomeReceivable = newCommunityRentIncomeReceivable;
    }

    public BigDecimal getNewCommunityRentIncomeActualReceipt() {
        return newCommunityRentIncomeActualReceipt;
    }

    public void setNewCommunityRentIncomeActualReceipt(BigDecimal newCommunityRentIncomeActualReceipt) {
        this.newCommunityRentIncomeActualReceipt = newCommunityRentIncomeActualReceipt;
    }

    public BigDecimal getOldCommunityPropertyFeeReceivable() {
        return oldCommunityPropertyFeeReceivable;
    }

    public void setOldCommunityPropertyFeeReceivable(BigDecimal oldCommunityPropertyFeeReceivable) {
        this.oldCommunityPropertyFeeReceivable = oldCommunityPropertyFeeReceivable;
    }

    public BigDecimal getOldCommunityPropertyFeeActualReceipt() {
        return oldCommunityPropertyFeeActualReceipt;
    }

    public void setOldCommunityPropertyFeeActualReceipt(BigDecimal oldCommunityPropertyFeeActualReceipt) {
        this.oldCommunityPropertyFeeActualReceipt = oldCommunityPropertyFeeActualReceipt;
    }

    /**
     * The old-management rent fields mirror the new-management ones, with the same getter/setter
     * handling and no cross-checks.
     */
    public BigDecimal getOldCommunityRentIncomeReceivable() {
        return oldCommunityRentIncomeReceivable;
    }

    public void setOldCommunityRentIncomeReceivable(BigDecimal oldCommunityRentIncomeReceivable) {
        this.oldCommunityRentIncomeReceivable = oldCommunityRentIncomeReceivable;
    }

    public BigDecimal getOldCommunityRentIncomeActualReceipt() {
        return oldCommunityRentIncomeActualReceipt;
    }

    public void setOldCommunityRentIncomeActualReceipt(BigDecimal oldCommunityRentIncomeActualReceipt) {
        this.oldCommunityRentIncomeActualReceipt = oldCommunityRentIncomeActualReceipt;
    }

    /**
     * Old-management water and electricity fees are stored on their own and are not folded into
     * the old-management totals.
     */
    public BigDecimal getOldCommunityWaterFee() {
        return oldCommunityWaterFee;
    }

    public void setOldCommunityWaterFee(BigDecimal oldCommunityWaterFee) {
        this.oldCommunityWaterFee = oldCommunityWaterFee;
    }

    public BigDecimal getOldCommunityElectricFee() {
        return oldCommunityElectricFee;
    }

    public void setOldCommunityElectricFee(BigDecimal oldCommunityElectricFee) {
        this.oldCommunityElectricFee = oldCommunityElectricFee;
    }

    /**
     * Areas are Double and no rate field exists in this class, so 800.0 rented of 1000.0 gives 0.8
     * only if a caller divides the two.
     */
    public Double getScRentedAreaSize() {
        return scRentedAreaSize;
    }

    public void setScRentedAreaSize(Double scRentedAreaSize) {
        this.scRentedAreaSize = scRentedAreaSize;
    }

    public Double getScAreaSize() {
        return scAreaSize;
    }

    public void setScAreaSize(Double scAreaSize) {
        this.scAreaSize = scAreaSize;
    }

    /**
     * SC amounts are BigDecimal while SC areas are Double, so combining them needs an explicit
     * conversion.
     */
    public BigDecimal getScAnnualReceivable() {
        return scAnnualReceivable;
    }

    public void setScAnnualReceivable(BigDecimal scAnnualReceivable) {
        this.scAnnualReceivable = scAnnualReceivable;
    }

    public BigDecimal getScAnnualActualReceipt() {
        return scAnnualActualReceipt;
    }

    public void setScAnnualActualReceipt(BigDecimal scAnnualActualReceipt) {
        this.scAnnualActualReceipt = scAnnualActualReceipt;
    }

    /**
     * The rental and total station counts are separate Integers, and nothing here requires the
     * rental count to stay at or below the total.
     */
    public Integer getScStationRentalNum() {
        return scStationRentalNum;
    }

    public void setScStationRentalNum(Integer scStationRentalNum) {
        this.scStationRentalNum = scStationRentalNum;
    }

    public Integer getScStationTotalNum() {
        return scStationTotalNum;
    }

    public void setScStationTotalNum(Integer scStationTotalNum) {
        this.scStationTotalNum = scStationTotalNum;
    }

    /**
     * The order count and order income are set separately; the income is never derived from the
     * count.
     */
    public Integer getScStationOrderNum() {
        return scStationOrderNum;
    }

    public void setScStationOrderNum(Integer scStationOrderNum) {
        this.scStationOrderNum = scStationOrderNum;
    }

    public BigDecimal getScStationOrderIncome() {
        return scStationOrderIncome;
    }

    public void setScStationOrderIncome(BigDecimal scStationOrderIncome) {
        this.scStationOrderIncome = scStationOrderIncome;
    }

    /**
     * The text comes from StringHelper.toJsonString given this instance, so its form depends on
     * that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
