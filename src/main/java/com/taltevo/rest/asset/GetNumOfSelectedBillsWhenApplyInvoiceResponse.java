/*
 * Pairs a count of selected bills with a total receivable amount, both boxed and null until set.
 * Nothing here checks that the count matches the bills summed into the total. toString uses
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class GetNumOfSelectedBillsWhenApplyInvoiceResponse {
	private Integer selectedBillNum;
	private BigDecimal totalAmountReceivable;

	public GetNumOfSelectedBillsWhenApplyInvoiceResponse() {
	}

	public BigDecimal getTotalAmountReceivable() {
		return totalAmountReceivable;
	}

	public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
		this.totalAmountReceivable = totalAmountReceivable;
	}

	public Integer getSelectedBillNum() {
		return selectedBillNum;
	}

	public void setSelectedBillNum(Integer selectedBillNum) {
		this.selectedBillNum = selectedBillNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
