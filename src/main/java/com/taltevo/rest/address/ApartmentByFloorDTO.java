package com.taltevo.rest.address;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Groups apartments under a floor label. The floor is a string and is never parsed as a number.
 */
public class ApartmentByFloorDTO {
    private String floor;
    /**
     * The annotation repeats ApartmentDTO, which erasure hides. The bean property name follows the
     * getter's capitalization, so rename all three together.
     */
    @ItemType(ApartmentDTO.class)
    private List<ApartmentDTO> apartMentsByFloor;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public List<ApartmentDTO> getApartMentsByFloor() {
        return apartMentsByFloor;
    }

    public void setApartMentsByFloor(List<ApartmentDTO> apartMentsByFloor) {
        this.apartMentsByFloor = apartMentsByFloor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
