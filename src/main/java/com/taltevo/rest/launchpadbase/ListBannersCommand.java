package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Request for a ListBannersResponse. Nothing here validates context, layoutId or instanceConfig,
 * and each stays null until set.
 */
public class ListBannersCommand {
    private AppContext context;
    private Long layoutId;
    private String instanceConfig;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
