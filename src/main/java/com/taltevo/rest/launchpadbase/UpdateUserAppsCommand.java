package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Shares its simple name with the launchpad UpdateUserAppsCommand but lacks itemIds and groupId,
 * so check the import when using either.
 */
public class UpdateUserAppsCommand {
    private AppContext context;
    @ItemType(Long.class)
    private List<Long> appIds;
    @ItemType(Long.class)
    private List<Long> entryIds;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public List<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<Long> appIds) {
        this.appIds = appIds;
    }

    public List<Long> getEntryIds() {
        return entryIds;
    }

    public void setEntryIds(List<Long> entryIds) {
        this.entryIds = entryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
