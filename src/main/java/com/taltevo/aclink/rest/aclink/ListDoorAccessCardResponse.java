package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A single list with no anchor field, so this response returns no paging position. The list stays
 * null until set.
 */
public class ListDoorAccessCardResponse {
    @ItemType(DoorAccessCardDTO.class)
    private List<DoorAccessCardDTO> doorAccessCards;

    public List<DoorAccessCardDTO> getDoorAccessCards() {
        return doorAccessCards;
    }

    public void setDoorAccessCards(List<DoorAccessCardDTO> doorAccessCards) {
        this.doorAccessCards = doorAccessCards;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
