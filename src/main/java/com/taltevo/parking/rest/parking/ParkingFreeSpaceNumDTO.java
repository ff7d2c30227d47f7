package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * An unset count stays null, which is distinct from a lot reporting 0 free spaces.
 */
public class ParkingFreeSpaceNumDTO {
    private Integer freeSpaceNum;

    public Integer getFreeSpaceNum() {
        return freeSpaceNum;
    }

    public void setFreeSpaceNum(Integer freeSpaceNum) {
        this.freeSpaceNum = freeSpaceNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
