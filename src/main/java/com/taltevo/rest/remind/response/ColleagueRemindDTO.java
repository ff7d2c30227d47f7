package com.taltevo.rest.remind.response;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Busy intervals for one source, keyed by sourceId. busyTimeList may be null or empty; the two are
 * distinct, and no default is applied.
 */
public class ColleagueRemindDTO {
    private Long sourceId;
    private String sourceName;
    @ItemType(BusyTimeDTO.class)
    private List<BusyTimeDTO> busyTimeList;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public List<BusyTimeDTO> getBusyTimeList() {
        return busyTimeList;
    }

    public void setBusyTimeList(List<BusyTimeDTO> busyTimeList) {
        this.busyTimeList = busyTimeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
