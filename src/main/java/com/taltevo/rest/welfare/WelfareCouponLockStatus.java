/*
 * Defines the two coupon lock states, UN_LOCK as 0 and BE_LOCK as 1, stored as boxed Byte codes
 * with a reverse lookup.
 */
package com.taltevo.rest.welfare;

public enum WelfareCouponLockStatus {
    UN_LOCK((byte)0), BE_LOCK((byte)1);

    private Byte code;

    private WelfareCouponLockStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    /**
     * A null code returns null before the scan; otherwise the first constant whose code matches is
     * returned, and any other value such as 2 yields null.
     */
    public static WelfareCouponLockStatus fromCode(Byte code) {
        WelfareCouponLockStatus[] welfareCouponLockStatuses = values();
        if (code == null) {
            return null;
        }
        for (WelfareCouponLockStatus welfareCouponLockStatus : welfareCouponLockStatuses) {
            if (welfareCouponLockStatus.code == code) {
                return welfareCouponLockStatus;
            }
        }
        return null;
    }
}
