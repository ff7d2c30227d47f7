package com.taltevo.android.vendor.modual.resourcereservation.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /org/listUserOrganizations: the companies the user belongs to, for an app.
 */
public class ListUserOrganizationsCommand {
    /**
     * appId is boxed and stays null until set.
     */
    private Long appId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
