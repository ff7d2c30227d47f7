package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /rental/findRentalSiteById: one rental site with its price rules and packages.
 */
public class FindRentalSiteByIdCommand {
    /**
     * All fields are boxed and start null. An unset id or type stays null rather than becoming 0
     * or empty.
     */
    private Long id;
    private String resourceType;
    private String sceneType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
