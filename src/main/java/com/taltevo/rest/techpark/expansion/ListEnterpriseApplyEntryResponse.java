package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEnterpriseApplyEntryResponse {
    @ItemType(EnterpriseApplyEntryDTO.class)
    private List<EnterpriseApplyEntryDTO> entrys;
    private Long nextPageAnchor;

    public List<EnterpriseApplyEntryDTO> getEntrys() {
        return entrys;
    }

    public void setEntrys(List<EnterpriseApplyEntryDTO> entrys) {
        this.entrys = entrys;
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
