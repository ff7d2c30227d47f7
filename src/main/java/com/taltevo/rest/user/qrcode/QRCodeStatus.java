/*
 * Ties the three QR code states to byte codes 0, 1 and 2 and looks a state up by its code.
 */
package com.taltevo.rest.user.qrcode;

/**
 * 二维码的状态
 */
public enum QRCodeStatus {
    /**
     * 二维码为非活跃状态
     */
    INACTIVE((byte) 0),
    /**
     * 等待用户确认
     */
    WAITING_FOR_CONFIRMATION((byte) 1),
    /**
     * 二维码为活跃状态
     */
    ACTIVE((byte) 2);

    private byte code;

    QRCodeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * The Byte is unboxed for each comparison; null or any code outside 0 to 2 returns null.
     */
    public static QRCodeStatus fromCode(Byte code) {
        if (code != null) {
            for (QRCodeStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
        }
        return null;
    }
}
