/*
 * Carries one page of account code entries, the total row count, and an anchor for fetching the
 * next page.
 */
package com.taltevo.rest.finance;

import java.util.List;

/**
 * <ul>
 * <li>accountCodes: 科目数据</li>
 * <li>totalNum: 数据总条数</li>
 * <li>nextPageAnchor: pageAnchor</li>
 * </ul>
 */
public class ListAccountCodesResponse {
    private List<AccountCodeDTO> accountCodes;
    private Integer totalNum;
    /**
     * This anchor is an Integer, while the voucher, voucher form and synchronization record
     * responses in this package use Long anchors, so paging code cannot be shared between them
     * unchanged.
     */
    private Integer nextPageAnchor;

    public List<AccountCodeDTO> getAccountCodes() {
        return accountCodes;
    }

    public void setAccountCodes(List<AccountCodeDTO> accountCodes) {
        this.accountCodes = accountCodes;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
