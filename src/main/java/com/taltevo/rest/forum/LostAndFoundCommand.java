package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Status is a raw Byte. LostAndFoundStatus maps 0 to CLOSE and 1 to OPEN.
 */
public class LostAndFoundCommand {
    private Byte status;
    private Long id;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
