/*
 * Holds one page of payment-card orders plus the offset to request the page after it.
 */
package com.taltevo.rest.promotion.paymentcard;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.paymentcard.PaymentCardOrderDTO;

import java.util.List;

public class ListPaymentCardOrdersResponse {
    /**
     * Stays null unless the producer sets it; nothing here derives it from the list size.
     */
    private Integer nextPageOffset;
    /**
     * The annotation records PaymentCardOrderDTO as the list's element type, which the erased List
     * type does not carry at runtime.
     */
    @ItemType(PaymentCardOrderDTO.class)
    private List<PaymentCardOrderDTO> orderList;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<PaymentCardOrderDTO> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<PaymentCardOrderDTO> orderList) {
        this.orderList = orderList;
    }
}
