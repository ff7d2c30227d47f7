package com.taltevo.rest.remind.dto;

import com.taltevo.util.StringHelper;

/**
 * Tag entry with id, colour and name. It is also the element type of the tag filter in
 * GetSelfRemindsByDateCommand.
 */
public class RemindTagsDTO {
    private Long id;
    private String colour;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
