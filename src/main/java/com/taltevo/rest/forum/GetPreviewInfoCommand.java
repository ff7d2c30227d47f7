package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Single boxed id, so an omitted id arrives as null.
 */
public class GetPreviewInfoCommand {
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
