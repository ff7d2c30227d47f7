package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

/**
 * Request for a remind tag. It carries an id as well as ownerId and targetId. Nothing here
 * requires id to be set or unset, and all fields may be null.
 */
public class CreateRemindTagCommand {
    private Long id;
    private Long ownerId;
    private String name;
    private Long targetId;
    private String colour;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
