/*
 * Bundles the text and totals shown for an invoice application: a date string, a charging item
 * name string and two BigDecimal totals, each set on its own with no value derived from another.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class InvoiceApplyFlowCaseDisplayInfo {

	private String dateStrInfo;
	private String chargingItemNameInfo;
	/**
	 * BigDecimal keeps amounts exact; compare these with compareTo, since equals treats 1.0 and
	 * 1.00 as unequal.
	 */
	private BigDecimal totalAmountReceivable;
	private BigDecimal totalAmountOwed;

	public String getDateStrInfo() {
		return dateStrInfo;
	}

	public void setDateStrInfo(String dateStrInfo) {
		this.dateStrInfo = dateStrInfo;
	}

	public String getChargingItemNameInfo() {
		return chargingItemNameInfo;
	}

	public void setChargingItemNameInfo(String chargingItemNameInfo) {
		this.chargingItemNameInfo = chargingItemNameInfo;
	}

	public BigDecimal getTotalAmountReceivable() {
		return totalAmountReceivable;
	}

	public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
		this.totalAmountReceivable = totalAmountReceivable;
	}

	public BigDecimal getTotalAmountOwed() {
		return totalAmountOwed;
	}

	public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
		this.totalAmountOwed = totalAmountOwed;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
