package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The smart card settings of the user's startup config: how each card part is shown and the
 * router url of the smart card page.
 */
public class SmartCardInfo {
    @ItemType(SmartCardDisplayConfig.class)
    private List<SmartCardDisplayConfig> displayConfigs;
    /**
     * Named smartCardRouteUrl, not routerUrl as in SmartCardHandlerItem; its accessors follow this
     * spelling.
     */
    private String smartCardRouteUrl;

    public List<SmartCardDisplayConfig> getDisplayConfigs() {
        return displayConfigs;
    }

    public void setDisplayConfigs(List<SmartCardDisplayConfig> displayConfigs) {
        this.displayConfigs = displayConfigs;
    }

    public String getSmartCardRouteUrl() {
        return smartCardRouteUrl;
    }

    public void setSmartCardRouteUrl(String smartCardRouteUrl) {
        this.smartCardRouteUrl = smartCardRouteUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
