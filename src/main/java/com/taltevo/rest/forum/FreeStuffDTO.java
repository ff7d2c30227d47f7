package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class FreeStuffDTO {
    /**
     * Boxed byte status, null when unset; same type as FreeStuffCommand.status.
     */
    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
