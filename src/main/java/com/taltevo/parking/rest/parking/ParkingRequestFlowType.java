package com.taltevo.parking.rest.parking;

/**
 * How a parking lot handles card requests (its flow mode).
 */
public enum ParkingRequestFlowType {
    FORBIDDEN(1),
    QUEQUE(2),
    SEMI_AUTOMATIC(3),
    INTELLIGENT(4);

    /**
     * The code is an Integer, unlike the byte codes of the other parking enums.
     */
    private Integer code;

    private ParkingRequestFlowType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static ParkingRequestFlowType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ParkingRequestFlowType t : ParkingRequestFlowType.values()) {
            // Compares intValue instead of using == on the boxed Integers. Identity only holds
            // inside the Integer cache, so a value-based match stays correct for any code.
            if (t.code.intValue() == code.intValue()) {
                return t;
            }
        }
        return null;
    }
}
