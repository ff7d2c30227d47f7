package com.taltevo.rest.pmtask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * serviceFee is a String here, while CreateOrderDetailsCommand sends it as a Long.
 */
public class PmTaskOrderDTO {
    private String serviceFee;
    /**
     * ItemType records PmTaskOrderDetailDTO as the element class of this list.
     */
    @ItemType(PmTaskOrderDetailDTO.class)
    private List<PmTaskOrderDetailDTO> products;

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<PmTaskOrderDetailDTO> getProducts() {
        return products;
    }

    public void setProducts(List<PmTaskOrderDetailDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
