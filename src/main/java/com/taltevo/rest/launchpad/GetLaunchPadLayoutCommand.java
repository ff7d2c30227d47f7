package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

/**
 * Both id and organizationId are nullable Longs. Nothing here requires either one to be set.
 */
public class GetLaunchPadLayoutCommand {
    private Long id;
    private Long organizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
