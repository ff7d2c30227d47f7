package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Pairs a Byte shakeOpenDoor value with a hardwareId String; neither value is checked here.
 */
public class UpdateShakeOpenDoorCommand {
    private Byte shakeOpenDoor;
    private String hardwareId;

    public Byte getShakeOpenDoor() {
        return shakeOpenDoor;
    }

    public void setShakeOpenDoor(Byte shakeOpenDoor) {
        this.shakeOpenDoor = shakeOpenDoor;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
