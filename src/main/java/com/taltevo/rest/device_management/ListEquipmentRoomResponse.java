/*
 * Returns one page of equipment rooms with a Long next-page anchor and an Integer total count,
 * each a nullable property set by the producer.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListEquipmentRoomResponse {
    private List<DeviceManagementEquipmentRoomDTO> rooms;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<DeviceManagementEquipmentRoomDTO> getRooms() {
        return rooms;
    }

    public void setRooms(List<DeviceManagementEquipmentRoomDTO> rooms) {
        this.rooms = rooms;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        // Serializes rooms, anchor and total as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}
