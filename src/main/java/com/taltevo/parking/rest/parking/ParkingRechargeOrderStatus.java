package com.taltevo.parking.rest.parking;

/**
 * Order states, codes 1 to 5, each with a display text returned by getDescription. fromCode
 * matches the code, so codes must stay unique.
 */
public enum ParkingRechargeOrderStatus {
    PAID((byte) 1, "已支付"),
    RECHARGED((byte) 2, "充值成功"),
    FAILED((byte) 3, "充值失败"),
    REFUNDING((byte) 4, "退款中"),
    REFUNDED((byte) 5, "已退款");

    private byte code;
    private String text;

    private ParkingRechargeOrderStatus(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getDescription() {
        return this.text;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * A null argument, or any code outside 1 to 5, gives null.
     */
    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRechargeOrderStatus t : ParkingRechargeOrderStatus.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}
