/*
 * Gathers the detail view of a deposit order: the order record, a list of date strings, customer
 * and community names, the apartments and the payment bill orders. Accessors store and return
 * references unchanged, and toString renders the object via StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetDepositOrderDetailResponse {
	@ItemType(AssetOrderInfoDTO.class)
	private AssetOrderInfoDTO purchaseOrderDTO;
	/**
	 * Dates are held as strings only, and no parsing or format check happens in this class.
	 */
	@ItemType(String.class)
	private List<String> dateStrs;
	
	private String customerName;
	
	private String communityName;
	
	@ItemType(BuildingApartmentDTO.class)
	private List<BuildingApartmentDTO> apartments;
	
	@ItemType(PaymentBillOrderDTO.class)
	private List<PaymentBillOrderDTO> billOrders;

	public GetDepositOrderDetailResponse() {
	}

	public AssetOrderInfoDTO getPurchaseOrderDTO() {
		return purchaseOrderDTO;
	}

	public void setPurchaseOrderDTO(AssetOrderInfoDTO purchaseOrderDTO) {
		this.purchaseOrderDTO = purchaseOrderDTO;
	}

	public List<String> getDateStrs() {
		return dateStrs;
	}

	public void setDateStrs(List<String> dateStrs) {
		this.dateStrs = dateStrs;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public List<BuildingApartmentDTO> getApartments() {
		return apartments;
	}

	public void setApartments(List<BuildingApartmentDTO> apartments) {
		this.apartments = apartments;
	}

	public List<PaymentBillOrderDTO> getBillOrders() {
		return billOrders;
	}

	public void setBillOrders(List<PaymentBillOrderDTO> billOrders) {
		this.billOrders = billOrders;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
