/*
 * Write request for setting a parking lot's recharge rule. It identifies the lot by owner type,
 * owner id, lot id and namespace, then carries the same card-request and expired-recharge settings
 * as ParkingRechargeRuleDTO. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class SetParkingRechargeRuleCommand {
	@NotNull
	private String ownerType;
	
	@NotNull
	private Long ownerId;
	
	@NotNull
	private Long parkingLotId;
	
	@NotNull
	private Integer namespaceId;
	
	/**
	 * Every rule setting from here on is unconstrained, so a command passes validation with any
	 * subset of them null.
	 */
	private String cardType;
	
	/**
	 * Rule types are nullable Byte codes; nothing here restricts which byte values they hold.
	 */
	private Byte cardRequestRuleType;
	
	private Byte expiredRechargeRuleType;
	
    /**
     * Flag and day limit for recharging expired cards are wrappers, so zero and absent differ.
     */
    private Byte expiredRechargeFlag;
    private Integer maxExpiredDay;
    
    /**
     * Recharge type and month count for card requests are independent fields; the bean does not
     * cross-check them against the rule type.
     */
    private Byte cardRequestRechargeType;
    
    private Integer cardRequestMonthCount;
    
    /**
     * The expired-recharge type and month count mirror the card-request pair.
     */
    private Byte expiredRechargeType;
    private Integer expiredRechargeMonthCount;
    
    /**
     * Monthly prices are BigDecimal, so a price of 150.00 keeps its exact decimal value and scale.
     */
    private BigDecimal cardRequestPricePerMonth;
    private BigDecimal expiredRechargePricePerMonth;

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

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public Byte getCardRequestRuleType() {
		return cardRequestRuleType;
	}

	public void setCardRequestRuleType(Byte cardRequestRuleType) {
		this.cardRequestRuleType = cardRequestRuleType;
	}

	public Byte getExpiredRechargeRuleType() {
		return expiredRechargeRuleType;
	}

	public void setExpiredRechargeRuleType(Byte expiredRechargeRuleType) {
		this.expiredRechargeRuleType = expiredRechargeRuleType;
	}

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

	public BigDecimal getCardRequestPricePerMonth() {
		return cardRequestPricePerMonth;
	}

	public void setCardRequestPricePerMonth(BigDecimal cardRequestPricePerMonth) {
		this.cardRequestPricePerMonth = cardRequestPricePerMonth;
	}

	public BigDecimal getExpiredRechargePricePerMonth() {
		return expiredRechargePricePerMonth;
	}

	public void setExpiredRechargePricePerMonth(BigDecimal expiredRechargePricePerMonth) {
		this.expiredRechargePricePerMonth = expiredRechargePricePerMonth;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
