package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class ListContactsBySceneCommand {
    private String sceneToken;
    /**
     * Both sceneToken and organizationId are optional here; neither is required or cross-checked.
     */
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
