package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListParkingRechargeOrdersResponse {
    @ItemType(ParkingRechargeOrderDTO.class)
    private List<ParkingRechargeOrderDTO> orders;
    /**
     * nextPageAnchor is a Long, the same type as pageAnchor in ListParkingRechargeOrdersCommand.
     */
    private Long nextPageAnchor;

    public List<ParkingRechargeOrderDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<ParkingRechargeOrderDTO> orders) {
        this.orders = orders;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
