/*
 * Holds what a custom bill notification returns: selected bill ids, current and past bill detail
 * lists, two owed amounts, bill group ids and names, a remark and a payment flag. Each field is
 * read and written only through its own plain accessor. No accessor checks, defaults or copies
 * anything, so any field a caller never sets stays null. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public class GetCustomNotifyBillsResponse {
	
	private List<Long> billIdList;
	
	/**
	 * currentBill is a list of the same ListBillDetailVO type as pastBillList, despite its
	 * singular name, and the class keeps no link between the two lists.
	 */
	private List<ListBillDetailVO> currentBill;
	
	private List<ListBillDetailVO> pastBillList;
	
	/**
	 * Neither amount is computed here, so a caller must set both; nothing in this class relates
	 * them to each other or to the bill lists.
	 */
	private BigDecimal totalAmountOwed;
	
	private BigDecimal pastBillAmountOwed;
	
	/**
	 * Group ids and names are kept as two separate sets, so nothing pairs an id with its name.
	 */
	private Set<Long> billGroupIds;
	
	private Set<String> billGroupNames;
	
	private String remark;
	
	private Byte canPaymentFlag;

	public GetCustomNotifyBillsResponse() {
	}

	public List<Long> getBillIdList() {
		return billIdList;
	}

	public void setBillIdList(List<Long> billIdList) {
		this.billIdList = billIdList;
	}

	public List<ListBillDetailVO> getCurrentBill() {
		return currentBill;
	}

	public void setCurrentBill(List<ListBillDetailVO> currentBill) {
		this.currentBill = currentBill;
	}

	public List<ListBillDetailVO> getPastBillList() {
		return pastBillList;
	}

	public void setPastBillList(List<ListBillDetailVO> pastBillList) {
		this.pastBillList = pastBillList;
	}

	public BigDecimal getTotalAmountOwed() {
		return totalAmountOwed;
	}

	public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
		this.totalAmountOwed = totalAmountOwed;
	}

	public BigDecimal getPastBillAmountOwed() {
		return pastBillAmountOwed;
	}

	public void setPastBillAmountOwed(BigDecimal pastBillAmountOwed) {
		this.pastBillAmountOwed = pastBillAmountOwed;
	}

	public Set<Long> getBillGroupIds() {
		return billGroupIds;
	}

	public void setBillGroupIds(Set<Long> billGroupIds) {
		this.billGroupIds = billGroupIds;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public Set<String> getBillGroupNames() {
		return billGroupNames;
	}

	public void setBillGroupNames(Set<String> billGroupNames) {
		this.billGroupNames = billGroupNames;
	}

	public Byte getCanPaymentFlag() {
		return canPaymentFlag;
	}

	public void setCanPaymentFlag(Byte canPaymentFlag) {
		this.canPaymentFlag = canPaymentFlag;
	}
}
