package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Door-open statistics: totals by event in dataByEvent, plus separate time series for formal and
 * temporary authorizations.
 */
public class GetDoorOpenStatisticsResponse {
    private DoorOpenStatisticByEventDTO dataByEvent;
    /**
     * Both series share DoorStatisticByTimeDTO as their element type, and either list may be null.
     */
    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> formalDataByTime;
    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> tempDataByTime;

    public DoorOpenStatisticByEventDTO getDataByEvent() {
        return dataByEvent;
    }

    public void setDataByEvent(DoorOpenStatisticByEventDTO dataByEvent) {
        this.dataByEvent = dataByEvent;
    }

    public List<DoorStatisticByTimeDTO> getFormalDataByTime() {
        return formalDataByTime;
    }

    public void setFormalDataByTime(List<DoorStatisticByTimeDTO> formalDataByTime) {
        this.formalDataByTime = formalDataByTime;
    }

    public List<DoorStatisticByTimeDTO> getTempDataByTime() {
        return tempDataByTime;
    }

    public void setTempDataByTime(List<DoorStatisticByTimeDTO> tempDataByTime) {
        this.tempDataByTime = tempDataByTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
