package com.taltevo.rest.smartcard;

import com.taltevo.util.StringHelper;

public class SmartCardScanMessage {
    /**
     * key and smartCardType are raw Byte codes; scanTime is a boxed Long, null until set.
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
