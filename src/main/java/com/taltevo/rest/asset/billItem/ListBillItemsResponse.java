/*
 * Returns one page of bill item results with a Long anchor for fetching the next page and a raw
 * Byte class type that callers can resolve with BillItemClassType.fromCode.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>listBillItemsDTOS: Querying bill details {@link com.taltevo.rest.asset.billItem.ListBillItemsDTO}</li>
 * <li>nextPageAnchor:The next page pointer</li>
 * </ul>
 */
public class ListBillItemsResponse {
    private List<ListBillItemsDTO> listBillItemsDTOS;
    /**
     * Passed back by the client to request the following page; the bean itself never computes or
     * checks it.
     */
    private Long nextPageAnchor;
    /**
     * Kept as a Byte rather than the enum, so an unknown code still serializes and
     * BillItemClassType.fromCode yields null for it.
     */
    private Byte billItemClassType;
    public List<ListBillItemsDTO> getListBillItemsDTOS() {
        return listBillItemsDTOS;
    }

    public void setListBillItemsDTOS(List<ListBillItemsDTO> listBillItemsDTOS) {
        this.listBillItemsDTOS = listBillItemsDTOS;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Byte getBillItemClassType() {
        return billItemClassType;
    }

    public void setBillItemClassType(Byte billItemClassType) {
        this.billItemClassType = billItemClassType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
