package com.taltevo.parking.rest.parking;

/**
 * The display text is exposed through getDescribe, not getDescription as in
 * ParkingRechargeOrderStatus. fromCode returns null for codes other than 1 and 2.
 */
public enum ParkingRechargeType {
    MONTHLY((byte) 1, "月卡充值"),
    TEMPORARY((byte) 2, "临时车缴费");

    private byte code;
    private String text;

    private ParkingRechargeType(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getDescribe() {
        return this.text;
    }

    public byte getCode() {
        return this.code;
    }

    public static ParkingRechargeType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRechargeType t : ParkingRechargeType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
