package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Pairs a category name with its id. Equality is not overridden, so two instances with the same id
 * are still distinct objects.
 */
public class ActivityCategoryDTO {
    private String name;
    private Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
