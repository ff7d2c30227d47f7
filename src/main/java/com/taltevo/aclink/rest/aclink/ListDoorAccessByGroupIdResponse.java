package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Pairs a single ownerName with the whole DoorAccessDTO list. The name is one value for the list,
 * not one per item.
 */
public class ListDoorAccessByGroupIdResponse {
    private String ownerName;
    @ItemType(DoorAccessDTO.class)
    private List<DoorAccessDTO> listDoorAccess;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public List<DoorAccessDTO> getListDoorAccess() {
        return listDoorAccess;
    }

    public void setListDoorAccess(List<DoorAccessDTO> listDoorAccess) {
        this.listDoorAccess = listDoorAccess;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
