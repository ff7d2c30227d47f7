package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * Asks for one task with its sub-tasks and operation records.
 */
public class GetGeneralTaskCommand {
    /**
     * Null until set; this class does no checking of its own.
     */
    private Long id;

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
