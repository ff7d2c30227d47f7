package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class SiteStructureDTO {
    /**
     * Keeps its spelling in the field, getter and setter. Renaming any of them changes the
     * property name that serialisers see.
     */
    private String isSurport;
    private String displayName;

    public String getIsSurport() {
        return isSurport;
    }

    public void setIsSurport(String isSurport) {
        this.isSurport = isSurport;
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
