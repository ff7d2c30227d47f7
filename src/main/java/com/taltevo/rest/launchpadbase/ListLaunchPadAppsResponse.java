package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListLaunchPadAppsRestResponse: the apps of one launchpad card.
 */
public class ListLaunchPadAppsResponse {
    @ItemType(AppDTO.class)
    private List<AppDTO> launchPadApps;

    public List<AppDTO> getLaunchPadApps() {
        return launchPadApps;
    }

    public void setLaunchPadApps(List<AppDTO> launchPadApps) {
        this.launchPadApps = launchPadApps;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
