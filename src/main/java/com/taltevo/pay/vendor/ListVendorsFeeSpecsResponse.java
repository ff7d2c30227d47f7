/*
 * Bundles the vendors, payment types and payment orders sent back for a fee-spec listing, and
 * prints itself as JSON.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListVendorsFeeSpecsResponse {
    
	private List<VendorDTO> generalVendors = new ArrayList<VendorDTO>();
	
	private List<PaymentTypeDTO> paymentTypes = new ArrayList<PaymentTypeDTO>();
	
    /**
     * Unlike the two lists above, which start empty, this one is null until set; any setter can
     * also replace its list with null.
     */
    private List<PaymentOrderDTO> paymentOrders;

	public List<VendorDTO> getGeneralVendors() {
		return generalVendors;
	}

	public void setGeneralVendors(List<VendorDTO> generalVendors) {
		this.generalVendors = generalVendors;
	}

	public List<PaymentTypeDTO> getPaymentTypes() {
		return paymentTypes;
	}

	public void setPaymentTypes(List<PaymentTypeDTO> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}

	public List<PaymentOrderDTO> getPaymentOrders() {
		return paymentOrders;
	}

	public void setPaymentOrders(List<PaymentOrderDTO> paymentOrders) {
		this.paymentOrders = paymentOrders;
	}

	@Override
    public String toString() {
        // Serializes every field, nested DTOs included, through the shared JSON helper.
        return StringHelper.toJsonString(this);
    }
}
