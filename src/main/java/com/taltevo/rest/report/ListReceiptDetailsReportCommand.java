/*
 * Request filters for listing receipt details: namespace, community ids, a keyword, a trade date
 * range, receipt time, receipt ids, payment types, invoice state, charging item names, and page
 * size and anchor. It only holds values; how null or empty filters are treated is up to the code
 * that reads it. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListReceiptDetailsReportCommand {

    private Integer namespaceId;
    @ItemType(Long.class)
    private List<Long> communityIds;
    /*单据编号*/
    private String keyWords;
    /*收款日期*/
    private Long tradeDateStart;
    /**
     * The date range is two Long values, with no check that the start comes before the end. Either
     * one may be null.
     */
    private Long tradeDateEnd;
    private Long receiptTime;
    /*收据编号*/
    @ItemType(Long.class)
    private List<Long> detailIds;
    /*付款类型:支票转账等*/
    @ItemType(Integer.class)
    private List<Integer> settleType;
    /*是否开票  0:未开票1：已开票 2：作废 */
    private Byte isInvoiced;
    /*条目汇总显示*/
    @ItemType(String.class)
    private List<String> chargingItemsNames;

    /**
     * The Integer page fields stay null when the caller omits them; no default page size is set
     * here.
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

    /**
     * A Byte accepts any value from -128 to 127, so values other than the 0, 1 and 2 listed in the
     * field comment pass unchecked.
     */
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
