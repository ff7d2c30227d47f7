package com.taltevo.android.vendor.modual.card.event;

/**
 * Posted when the server reports (message "smartcard.new.scan") that the user's smart card was
 * just scanned: which card key, when, and of which card type.
 */
public class ScanSmartCardEvent {

    /**
     * The fields are boxed, so any of them stays null when never set.
     */
    private Byte key;
    private Long scanTime;
    private Byte smartCardType;

    public Byte getKey() {
        return key;
    }

    public void setKey(Byte key) {
        this.key = key;
    }

    public Long getScanTime() {
        return scanTime;
    }

    public void setScanTime(Long scanTime) {
        this.scanTime = scanTime;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }
}
