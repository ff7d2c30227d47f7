package com.taltevo.parking.rest.parking.clearance;

/**
 * Constants of parking clearance (vehicle release).
 */
public class ParkingClearanceConst {
    /** Module id of vehicle release (the same id as ModuleMapping.PARKING_CLEARANCE). */
    public static final long MODULE_ID = 20900L;

    /**
     * Private so this constant holder cannot be instantiated from outside the class.
     */
    private ParkingClearanceConst() {
    }
}
