package com.taltevo.parking.rest.parking;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListParkingCardRequestsResponse {
    @ItemType(ParkingCardRequestDTO.class)
    private List<ParkingCardRequestDTO> requests;
    /**
     * nextPageAnchor has the same Long type as pageAnchor in ListParkingCardRequestsCommand.
     */
    private Long nextPageAnchor;

    public List<ParkingCardRequestDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCardRequestDTO> requests) {
        this.requests = requests;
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
