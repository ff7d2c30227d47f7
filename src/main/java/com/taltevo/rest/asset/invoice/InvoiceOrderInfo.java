/*
 * Groups invoice bill entries under one order id; the list is stored and returned by reference,
 * null until set, and toString renders JSON through StringHelper.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class InvoiceOrderInfo {
    private Long orderId;
    @ItemType(InvoiceBillInfo.class)
    private List<InvoiceBillInfo> billInfos;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<InvoiceBillInfo> getBillInfos() {
        return billInfos;
    }

    public void setBillInfos(List<InvoiceBillInfo> billInfos) {
        this.billInfos = billInfos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
