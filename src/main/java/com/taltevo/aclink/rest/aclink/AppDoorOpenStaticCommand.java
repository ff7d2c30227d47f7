package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Input for door-open statistics: owner, door, a time stamp and a Byte time-axis code. All are
 * boxed and unchecked here.
 */
public class AppDoorOpenStaticCommand {
    private Long timeStamp;
    private Byte timeAxisType;
    private Long ownerId;
    private Byte ownerType;
    private Long doorId;

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Byte getTimeAxisType() {
        return timeAxisType;
    }

    public void setTimeAxisType(Byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
