package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Enterprise id and name, plus the chosen organization's id and name.
 */
public class EnterpriseDTO {
    private Long id;
    private String name;
    /**
     * The chosen organization's id and name are set independently, and nothing here keeps them in
     * step.
     */
    private Long organizationChosenId;
    private String organizationChosenName;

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

    public Long getOrganizationChosenId() {
        return organizationChosenId;
    }

    public void setOrganizationChosenId(Long organizationChosenId) {
        this.organizationChosenId = organizationChosenId;
    }

    public String getOrganizationChosenName() {
        return organizationChosenName;
    }

    public void setOrganizationChosenName(String organizationChosenName) {
        this.organizationChosenName = organizationChosenName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
