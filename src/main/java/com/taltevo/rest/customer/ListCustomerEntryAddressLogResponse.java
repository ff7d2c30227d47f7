/*
 * Returns one page of customer entry address log records, along with a total count and an anchor
 * for fetching the next page; toString serialises the page to JSON.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCustomerEntryAddressLogResponse {

    private Long totalNum;

    /**
     * Nullable, like the other fields; left null unless a setter assigns it.
     */
    private Integer nextPageAnchor;

    private List<CustomerEntryAddressLogDTO> addressLogs;

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<CustomerEntryAddressLogDTO> getAddressLogs() {
        return addressLogs;
    }

    public void setAddressLogs(List<CustomerEntryAddressLogDTO> addressLogs) {
        this.addressLogs = addressLogs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
