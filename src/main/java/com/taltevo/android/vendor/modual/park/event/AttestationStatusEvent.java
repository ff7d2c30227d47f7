package com.taltevo.android.vendor.modual.park.event;

/**
 * Posted when the verification of a car changed state (a ParkingCarVerificationStatus code).
 */
public class AttestationStatusEvent {
    /**
     * Boxed and unchecked, so the status may be null.
     */
    private Byte status;

    public AttestationStatusEvent(Byte status) {
        this.status = status;
    }

    public Byte getStatus() {
        return status;
    }
}
