/*
 * Read-side bean describing one parking recharge rule for an owner and lot. Fields come in two
 * parallel groups, one for card requests and one for expired-card recharge, each with a rule type,
 * recharge type, month count and monthly price, plus a flag and day limit for expired recharge.
 * toString delegates to StringHelper.toJsonString. Its fields match SetParkingRechargeRuleCommand
 * apart from namespaceId.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ParkingRechargeRuleDTO {
	/**
	 * Owner type, owner id and lot id together identify which lot the rule belongs to; none is
	 * validated here.
	 */
	private String ownerType;
	private Long ownerId;
	private Long parkingLotId;
	
	/**
	 * Rule types are nullable Byte codes, so an unset rule shows as null rather than a default 0.
	 */
	private Byte cardRequestRuleType;
	private Byte expiredRechargeRuleType;
	private String cardType;
    
    /**
     * The flag and maximum day count are wrapper types, so absence stays distinguishable from
     * zero.
     */
    private Byte expiredRechargeFlag;
    private Integer maxExpiredDay;
    
    /**
     * Card-request recharge type and month count are set independently of the rule type; nothing
     * here keeps them consistent.
     */
    private Byte cardRequestRechargeType;
    
    private Integer cardRequestMonthCount;
    
    private Byte expiredRechargeType;
    private Integer expiredRechargeMonthCount;
    
    /**
     * Prices use BigDecimal so an amount such as 0.10 keeps its exact decimal value; a double
     * would store 0.1 as an approximation and sums of monthly prices could drift.
     */
    private BigDecimal cardRequestPricePerMonth;
    private BigDecimal expiredRechargePricePerMonth;
    
	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Long getParkingLotId() {
		return parkingLotId;
	}

	public void setParkingLotId(Long parkingLotId) {
		this.parkingLotId = parkingLotId;
	}

	public Byte getExpiredRechargeFlag() {
		return expiredRechargeFlag;
	}

	public void setExpiredRechargeFlag(Byte expiredRechargeFlag) {
		this.expiredRechargeFlag = expiredRechargeFlag;
	}

	public Integer getMaxExpiredDay() {
		return maxExpiredDay;
	}

	public void setMaxExpiredDay(Integer maxExpiredDay) {
		this.maxExpiredDay = maxExpiredDay;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public BigDecimal getExpiredRechargePricePerMonth() {
		return expiredRechargePricePerMonth;
	}

	public void setExpiredRechargePricePerMonth(BigDecimal expiredRechargePricePerMonth) {
		this.expiredRechargePricePerMonth = expiredRechargePricePerMonth;
	}

	public BigDecimal getCardRequestPricePerMonth() {
		return cardRequestPricePerMonth;
	}

	public void setCardRequestPricePerMonth(BigDecimal cardRequestPricePerMonth) {
		this.cardRequestPricePerMonth = cardRequestPricePerMonth;
	}

	public Byte getExpiredRechargeRuleType() {
		return expiredRechargeRuleType;
	}

	public void setExpiredRechargeRuleType(Byte expiredRechargeRuleType) {
		this.expiredRechargeRuleType = expiredRechargeRuleType;
	}

	public Byte getCardRequestRuleType() {
		return cardRequestRuleType;
	}

	public void setCardRequestRuleType(Byte cardRequestRuleType) {
		this.cardRequestRuleType = cardRequestRuleType;
	}

	public Integer getExpiredRechargeMonthCount() {
		return expiredRechargeMonthCount;
	}

	public void setExpiredRechargeMonthCount(Integer expiredRechargeMonthCount) {
		this.expiredRechargeMonthCount = expiredRechargeMonthCount;
	}

	public Integer getCardRequestMonthCount() {
		return cardRequestMonthCount;
	}

	public void setCardRequestMonthCount(Integer cardRequestMonthCount) {
		this.cardRequestMonthCount = cardRequestMonthCount;
	}

	public Byte getExpiredRechargeType() {
		return expiredRechargeType;
	}

	public void setExpiredRechargeType(Byte expiredRechargeType) {
		this.expiredRechargeType = expiredRechargeType;
	}

	public Byte getCardRequestRechargeType() {
		return cardRequestRechargeType;
	}

	public void setCardRequestRechargeType(Byte cardRequestRechargeType) {
		this.cardRequestRechargeType = cardRequestRechargeType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
