package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One category tab of the tab navigator: its name, icon and the apps grouped under it.
 */
public class LaunchPadCategory {
    private String name;
    private String iconUrl;
    /**
     * May be null when no apps were set.
     */
    private List<LaunchPadApp> launchPadApps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<LaunchPadApp> getLaunchPadApps() {
        return launchPadApps;
    }

    public void setLaunchPadApps(List<LaunchPadApp> launchPadApps) {
        this.launchPadApps = launchPadApps;
    }

    @Override
    public String toString() {
        // A JSON dump of all three fields, for logs.
        return StringHelper.toJsonString(this);
    }
}
