package com.taltevo.rest.category;

import com.taltevo.util.StringHelper;

/**
 * One category: id, name and defaultOrder. defaultOrder is an Integer, so it is null until set.
 */
public class CategoryDTO {
    private Long id;
    private String name;
    private Integer defaultOrder;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
