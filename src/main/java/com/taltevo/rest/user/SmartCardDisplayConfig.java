package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Display setting for one smart card type. isDisplay and defaultValue are Byte values, not
 * booleans, so null is possible besides any number.
 */
public class SmartCardDisplayConfig {
    private Byte smartCardType;
    private Byte isDisplay;
    private Byte defaultValue;

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public Byte getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(Byte isDisplay) {
        this.isDisplay = isDisplay;
    }

    public Byte getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Byte defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
