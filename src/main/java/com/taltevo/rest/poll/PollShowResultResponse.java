package com.taltevo.rest.poll;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PollShowResultResponse {
    private PollDTO poll;
    /**
     * ItemType must name the same class as the list's element type; change both together.
     */
    @ItemType(PollItemDTO.class)
    private List<PollItemDTO> items;

    public PollDTO getPoll() {
        return poll;
    }

    public void setPoll(PollDTO poll) {
        this.poll = poll;
    }

    public List<PollItemDTO> getItems() {
        return items;
    }

    public void setItems(List<PollItemDTO> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
