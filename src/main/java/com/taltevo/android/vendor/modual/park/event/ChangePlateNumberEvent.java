package com.taltevo.android.vendor.modual.park.event;

/**
 * Posted when the plate number the park screens work with changed.
 */
public class ChangePlateNumberEvent {
    /**
     * The new plate, as given; it may be null.
     */
    private String plateNumber;

    public ChangePlateNumberEvent(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }
}
