/*
 * Holds a door guard id and a door group type as request input, and toString renders the object
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class VisitorSysDoorAccessCommand {

    private String doorGuardId;
    /**
     * Boxed, so an unset group type stays null rather than defaulting to 0.
     */
    private Byte doorGroupType;


    public String getDoorGuardId() {
        return doorGuardId;
    }

    public void setDoorGuardId(String doorGuardId) {
        this.doorGuardId = doorGuardId;
    }

    public Byte getDoorGroupType() {
        return doorGroupType;
    }

    public void setDoorGroupType(Byte doorGroupType) {
        this.doorGroupType = doorGroupType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
