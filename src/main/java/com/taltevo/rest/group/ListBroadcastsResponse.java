package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBroadcastsResponse {
    @ItemType(BroadcastDTO.class)
    private List<BroadcastDTO> broadcasts;
    private Long nextPageAnchor;

    public List<BroadcastDTO> getBroadcasts() {
        return broadcasts;
    }

    public void setBroadcasts(List<BroadcastDTO> broadcasts) {
        this.broadcasts = broadcasts;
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
