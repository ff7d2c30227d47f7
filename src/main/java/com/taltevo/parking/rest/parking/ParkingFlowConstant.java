package com.taltevo.parking.rest.parking;

/**
 * Workflow constants of parking: the module whose flow cases parking card requests are.
 */
public class ParkingFlowConstant {
    /** Module id of parking recharge (the same id as ModuleMapping.PARKING_RECHARGE). */
    public static final Long PARKING_RECHARGE_MODULE = 40800L;

    /**
     * Constants holder only. The private constructor keeps it from being instantiated.
     */
    private ParkingFlowConstant() {
    }
}
