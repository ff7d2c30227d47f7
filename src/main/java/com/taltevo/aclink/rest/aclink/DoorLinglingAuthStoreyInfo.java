package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Pairs a storey number with the name shown for it; toString gives the JSON form through
 * StringHelper.
 */
public class DoorLinglingAuthStoreyInfo {
    private Long storey;
    private String displayName;

    public Long getStorey() {
        return storey;
    }

    public void setStorey(Long storey) {
        this.storey = storey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
