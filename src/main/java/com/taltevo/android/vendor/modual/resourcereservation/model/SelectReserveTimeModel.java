package com.taltevo.android.vendor.modual.resourcereservation.model;

import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.util.StringHelper;

/**
 * The time range the user last chose to reserve in, with its rental type (hour, half day ...);
 * kept as JSON in the preferences.
 */
public class SelectReserveTimeModel {
    /**
     * startTime and endTime are stored exactly as given; nothing here checks their order.
     */
    private RentalType type;
    private long startTime;
    private long endTime;

    public SelectReserveTimeModel() {
    }

    /**
     * The constructor does not check that type is non-null or that startTime comes before endTime.
     */
    public SelectReserveTimeModel(RentalType type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public RentalType getType() {
        return type;
    }

    public void setType(RentalType type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * toString returns the JSON of the fields through StringHelper, not a readable summary.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
