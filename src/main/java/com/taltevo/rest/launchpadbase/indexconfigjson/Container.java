package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

public class Container {
    /**
     * Byte limits layoutType to -128..127, and it stays null until set.
     */
    private Byte layoutType;

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
