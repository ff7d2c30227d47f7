package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ServiceAllianceDisplayModeDTO {
    /**
     * Same Byte type ServiceAllianceCategoryDisplayMode.fromCode takes.
     */
    private Byte displayMode;

    public Byte getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Byte displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
