/*
 * Collects filter and paging inputs for a receipt-detail report query: list filters for charging
 * item names, communities, detail ids and settle types, a keyword, a trade-date range, an invoiced
 * flag, and a page size with an anchor. Every value is held as given, with no checks, and toString
 * emits JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryReceiptDetailForReportCondition {
	@ItemType(String.class)
	private List<String> chargingItemsNames;

	private Integer namespaceId;
	@ItemType(Long.class)
	private List<Long> communityIds;
	private String keyWords;
	/**
	 * tradeDateStart and tradeDateEnd are independent boxed values; nothing here checks that the
	 * start is not after the end.
	 */
	private Long tradeDateStart;
	private Long tradeDateEnd;
	private Long receiptTime;
	@ItemType(Long.class)
	private List<Long> detailIds;
	/**
	 * Settle types are Integer here, while VerificationDocumentDTO holds a single Byte settleType,
	 * so matching the two needs a widening conversion, for example Byte 2 to Integer 2.
	 */
	@ItemType(Integer.class)
	private List<Integer> settleType;
	private Byte isInvoiced;
	/**
	 * pageSize and pageAnchor travel together for paging; either may be null when left unset.
	 */
	private Integer pageSize;
	private Integer pageAnchor;

	public List<String> getChargingItemsNames() {
		return chargingItemsNames;
	}

	public void setChargingItemsNames(List<String> chargingItemsNames) {
		this.chargingItemsNames = chargingItemsNames;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public List<Long> getCommunityIds() {
		return communityIds;
	}

	public void setCommunityIds(List<Long> communityIds) {
		this.communityIds = communityIds;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public Long getTradeDateStart() {
		return tradeDateStart;
	}

	public void setTradeDateStart(Long tradeDateStart) {
		this.tradeDateStart = tradeDateStart;
	}

	public Long getTradeDateEnd() {
		return tradeDateEnd;
	}

	public void setTradeDateEnd(Long tradeDateEnd) {
		this.tradeDateEnd = tradeDateEnd;
	}

	public Long getReceiptTime() {
		return receiptTime;
	}

	public void setReceiptTime(Long receiptTime) {
		this.receiptTime = receiptTime;
	}

	public List<Long> getDetailIds() {
		return detailIds;
	}

	public void setDetailIds(List<Long> detailIds) {
		this.detailIds = detailIds;
	}

	public List<Integer> getSettleType() {
		return settleType;
	}

	public void setSettleType(List<Integer> settleType) {
		this.settleType = settleType;
	}

	public Byte getIsInvoiced() {
		return isInvoiced;
	}

	public void setIsInvoiced(Byte isInvoiced) {
		this.isInvoiced = isInvoiced;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
