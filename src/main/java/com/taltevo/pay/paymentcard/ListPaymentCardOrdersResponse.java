/*
 * Returns one page of payment card orders together with the offset to request for the following
 * page.
 */
package com.taltevo.pay.paymentcard;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListPaymentCardOrdersResponse {
	private Integer nextPageOffset;
	
	/**
	 * The annotation repeats the list's element type, so keep it matching the generic type if the
	 * element class changes.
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
