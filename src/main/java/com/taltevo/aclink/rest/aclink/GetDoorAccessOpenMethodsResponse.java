/*
 * Reports which ways of opening a door are available, with one Byte flag each for QR code,
 * Bluetooth, card, code and face. The flags are independent nullable wrappers, so an unset flag
 * (null) stays distinct from any numeric value.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetDoorAccessOpenMethodsResponse {

    /**
     * Each has* flag is a Byte rather than a boolean, and this class sets no meaning for its
     * numeric values.
     */
    private Byte hasQr;
    private Byte hasBt;
    private Byte hasCard;
    private Byte hasCode;
    // 人脸
    private Byte hasFace;

    public Byte getHasQr() {
        return hasQr;
    }

    public void setHasQr(Byte hasQr) {
        this.hasQr = hasQr;
    }

    public Byte getHasBt() {
        return hasBt;
    }

    public void setHasBt(Byte hasBt) {
        this.hasBt = hasBt;
    }

    public Byte getHasCard() {
        return hasCard;
    }

    public void setHasCard(Byte hasCard) {
        this.hasCard = hasCard;
    }

    public Byte getHasCode() {
        return hasCode;
    }

    public void setHasCode(Byte hasCode) {
        this.hasCode = hasCode;
    }

    public Byte getHasFace() {
        return hasFace;
    }

    public void setHasFace(Byte hasFace) {
        this.hasFace = hasFace;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
