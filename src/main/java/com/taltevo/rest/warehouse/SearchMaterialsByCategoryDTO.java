package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * One material row. specification and unit are free strings and may be null, so display code must
 * tolerate missing values.
 */
public class SearchMaterialsByCategoryDTO {
    private Long id;
    private String name;
    private String specification;
    private String unit;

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

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
