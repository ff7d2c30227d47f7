package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetHotlineListResponse {
    @ItemType(HotlineDTO.class)
    private List<HotlineDTO> hotlines;

    public List<HotlineDTO> getHotlines() {
        return hotlines;
    }

    public void setHotlines(List<HotlineDTO> hotlines) {
        this.hotlines = hotlines;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
