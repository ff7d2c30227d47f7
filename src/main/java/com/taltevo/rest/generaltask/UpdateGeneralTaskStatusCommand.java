package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class UpdateGeneralTaskStatusCommand {
    private Long id;
    /**
     * This class accepts any byte or null; nothing here checks it.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
