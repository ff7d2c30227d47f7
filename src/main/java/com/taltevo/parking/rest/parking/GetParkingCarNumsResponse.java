package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * carNum is a boxed Integer that stays null until set, so unboxing it without a null check can
 * throw.
 */
public class GetParkingCarNumsResponse {
    private Integer carNum;

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
